package unnamed;

import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.FilterCollectionWriter;

/**
 * Stores one char and passes it, with each target Writer, to FilterCollectionWriter.h.
 */
public final class CharWriterConsumer implements IOConsumer {
  public final char character;

  public CharWriterConsumer(char character) {
    this.character = character;
  }

  public final void accept(Object target) {
    // A target that is not a Writer throws ClassCastException before the call.
    FilterCollectionWriter.h(this.character, (Writer) target);
  }

  public IOConsumer andThen(IOConsumer next) {
    return org.apache.commons.io.function.i.a(this,
      next);
  }

  public Consumer asConsumer() {
    return org.apache.commons.io.function.i.b(this);
  }
}
