package messaging;

/**
 * The in-app message being shown and who is told when it counts as seen.
 */
public final class DisplayState {
    public Message currentMessage;
    public Object impressionListener;

    /** A message and its data. */
    public static final class Message {
        public final Data data;

        public Message(Data data) {
            this.data = data;
        }
    }

    /** A message's data: its name. */
    public static final class Data {
        public final Object name;

        public Data(Object name) {
            this.name = name;
        }
    }
}
