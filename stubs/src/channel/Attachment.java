// Stand-in for a third-party library internal (channel.Attachment): only the members that
// support/EventLogger uses.
package channel;

public final class Attachment {
}
