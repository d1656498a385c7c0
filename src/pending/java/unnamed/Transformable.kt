/*
 * Interface extending Transformation that declares no members of its own.
 */
package unnamed

interface Transformable : Transformation
