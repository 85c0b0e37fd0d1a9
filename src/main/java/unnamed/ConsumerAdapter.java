/*
 * Lifts a plain Consumer into an IOConsumer. accept forwards each target unchanged, and because
 * Consumer.accept declares no checked exceptions, accept throws no IOException of its own.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;

public final class ConsumerAdapter implements IOConsumer {
  public final Consumer consumer;

  public ConsumerAdapter(Consumer consumer) {
    this.consumer = consumer;
  }

  public final void accept(Object target) {
    consumer.accept(target);
  }

  public IOConsumer andThen(IOConsumer after) {
    return IOConsumer.super.andThen(after);
  }

  public Consumer asConsumer() {
    return IOConsumer.super.asConsumer();
  }
}
