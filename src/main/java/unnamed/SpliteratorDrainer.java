/*
 * Feeds every remaining element of the stored IOSpliterator to the IOConsumer given to accept.
 * After one accept the spliterator is exhausted, so a second accept delivers nothing.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOSpliterator;

public final class SpliteratorDrainer implements IOConsumer {
  public final IOSpliterator spliterator;

  public SpliteratorDrainer(IOSpliterator spliterator) {
    this.spliterator = spliterator;
  }

  public final void accept(Object ioConsumer) {
    spliterator.forEachRemaining((IOConsumer) ioConsumer);
  }

  public IOConsumer andThen(IOConsumer next) {
      return IOConsumer.super.andThen(next);
    }

  public Consumer asConsumer() {
    return IOConsumer.super.asConsumer();
  }
}
