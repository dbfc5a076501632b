/*
 * Abstract class that adds nothing to AddIconCache; subclasses inherit its behavior unchanged.
 */
package unnamed;

public abstract class BaseNode extends AddIconCache {}
