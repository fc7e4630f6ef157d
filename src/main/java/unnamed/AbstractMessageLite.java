/*
 * Empty abstract root type that GeneratedMessageLite extends, giving generated messages a common
 * base.
 */
package unnamed;

public abstract class AbstractMessageLite {}
