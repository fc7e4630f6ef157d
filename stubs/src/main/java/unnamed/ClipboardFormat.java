// Stand-in for Flutter's ClipboardContentFormat.
package unnamed;

public enum ClipboardFormat {
  PLAIN_TEXT
}
