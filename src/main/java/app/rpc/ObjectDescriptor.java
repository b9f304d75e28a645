/*
 * Labels an instance for debugging with a type name, a process-wide sequence id and an optional
 * description, printed as Type<id>: (description).
 */
package app.rpc;

import java.util.concurrent.atomic.AtomicLong;

import app.util2.AppUtils;

/**
 * Holds information about instances, useful for debugging at
 * {@link DescriptorProvider#getDescriptor()}.
 */
public final class ObjectDescriptor {
    public final String typeName;
    public final String description;
    public final long id;
    /**
     * A single counter serves every create call, so ids start at 1 and keep rising across all
     * types.
     */
    public static final AtomicLong idCounter = new AtomicLong();

    public static ObjectDescriptor create(Class<?> clazz,String descriptor) {
        String localName = clazz.getSimpleName();
        // Anonymous classes have an empty simple name, so the binary name minus the package prefix
        // is used instead; app.rpc.Foo$1 becomes Foo$1.
        if ("".equals(localName)) {
            String className = clazz.getName();
            String packageName = clazz.getPackage().getName();
            localName = className.substring(packageName.length() + 1);
        }
        return new ObjectDescriptor(localName, idCounter.incrementAndGet(), descriptor);
    }

    public ObjectDescriptor(String typeName,long id,String description) {
       AppUtils.requireNonNullWithMessage(typeName, "typeName");
       // Empty type names are rejected, which is why create replaces an empty simple name before
       // calling this.
       AppUtils.requireArg("empty type", !typeName.isEmpty());
       this.typeName = typeName;
       this.description = description;
       this.id = id;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(typeName).append("<").append(id).append(">");
        // A null description leaves only Type<id>.
        if (description != null)
          builder.append(": (").append(description).append(')');

        return builder.toString();
    }



}
