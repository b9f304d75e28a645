package consent;

/**
 * A service host and its log channels by level and origin.
 */
public final class ServiceHost implements ServiceBase {
    public final Log log;

    public ServiceHost(Log log) {
        this.log = log;
    }

    @Override
    public Log getLog() {
        return log;
    }

    /** The log channels. */
    public static final class Log {
        public Object verboseLog;
        public Object debugLog;
        public Object infoLog;
        public Object serviceInfoLog;
        public Object remoteInfoLog;
        public Object warningLog;
        public Object serviceWarningLog;
        public Object remoteWarningLog;
        public Object errorLog;
    }
}
