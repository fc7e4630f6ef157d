/*
 * Abstract subclass of BaseState that adds no members.
 */
package unnamed;

public abstract class CallbackBase extends BaseState {}
