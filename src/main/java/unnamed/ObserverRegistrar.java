/*
 * Lets one int reach many Observers through IOConsumer chains. The value is fixed at construction,
 * so each Observer receives the same number.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;

/**
 * Stores one int and passes it, with each accepted Observer, to Observer.data.
 */
public final class ObserverRegistrar implements IOConsumer {
  public final int count;

  public ObserverRegistrar(int count) {
    this.count = count;
  }

  /**
   * A target that is not an Observer throws ClassCastException, and an IOException from data
   * propagates.
   */
  public final void accept(Object target) throws java.io.IOException {
    ((ObservableInputStream.Observer) target).data(this.count);
  }

  public IOConsumer andThen(IOConsumer ioConsumer) {
    return IOConsumer.super.andThen(ioConsumer);
  }

  public Consumer asConsumer() {
    return IOConsumer.super.asConsumer();
  }
}
