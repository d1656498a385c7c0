/*
 * NullPointerException subtype, optionally with a message, that can be caught separately.
 */
package unnamed

class NullValueException : NullPointerException {

    constructor(): super() {

    }

    constructor(s: String?): super(s) {

    }
}
