package unnamed;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;

/**
 * Stores one int and passes it, with each accepted Observer, to ObservableInputStream.a.
 */
public final class ObserverRegistrar implements IOConsumer {
  public final int count;

  public ObserverRegistrar(int count) {
    this.count = count;
  }

  public final void accept(Object target) {
    // A target that is not an ObservableInputStream.Observer throws ClassCastException.
    ObservableInputStream.a(this.count, (ObservableInputStream.Observer) target);
  }

  public IOConsumer andThen(IOConsumer ioConsumer) {
    return org.apache.commons.io.function.i.a(this,
      ioConsumer);
  }

  public Consumer asConsumer() {
    return org.apache.commons.io.function.i.b(this);
  }
}
