package loading;

import concurrency.TaskResult;

/**
 * Loads an image; its task is settled with the loaded value.
 */
public final class ImageLoader {
    public final TaskResult task = new TaskResult();
}
