/*
 * A BaseCache subclass that passes null to its parent constructor and adds no behavior.
 */
package unnamed

class LinkedHashCache protected constructor() : BaseCache(null)
