package unnamed;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.UncheckedBufferedReader;

public final class ReaderIntConsumer implements IOConsumer {
  public final UncheckedBufferedReader reader;

  public ReaderIntConsumer(UncheckedBufferedReader reader) {
    this.reader = reader;
  }

  public final void accept(Object target) {
    // target must be an Integer, or ClassCastException is thrown. It goes boxed, with the reader,
    // to UncheckedBufferedReader.mark.
    this.reader.mark((Integer) target);
  }

  public IOConsumer andThen(IOConsumer after) {
      return IOConsumer.super.andThen(after);
    }

  public Consumer asConsumer() {
    return IOConsumer.super.asConsumer();
  }
}
