/*
 * A raw Future that callers complete with a task source and PIN code.
 */
package app.async;

import app.pin.PinCode;
import app.task.TaskSource;

import java.util.concurrent.Future;

public interface ResultFuture extends Future {

    void complete(TaskSource source, PinCode pinCode);
}
