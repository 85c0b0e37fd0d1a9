/*
 * Binds one char to an IOConsumer so it can be written to any Writer handed to accept.
 */
package unnamed;

import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.FilterCollectionWriter;

/**
 * Stores one char and passes it, with each target Writer, to Writer.append.
 */
public final class CharWriterConsumer implements IOConsumer {
  public final char character;

  public CharWriterConsumer(char character) {
    this.character = character;
  }

  /**
   * A target that is not a Writer throws ClassCastException before anything is written. The Writer
   * that append returns is discarded.
   */
  public final void accept(Object target) throws java.io.IOException {
    ((Writer) target).append(this.character);
  }

  public IOConsumer andThen(IOConsumer next) {
    return IOConsumer.super.andThen(next);
  }

  public Consumer asConsumer() {
    return IOConsumer.super.asConsumer();
  }
}
