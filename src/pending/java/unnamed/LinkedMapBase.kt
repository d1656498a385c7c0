/*
 * Subclass of MapBase, constructed with null, instantiable only through subclasses.
 */
package unnamed

class LinkedMapBase protected constructor() : MapBase(null)
