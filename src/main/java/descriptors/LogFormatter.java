package descriptors;

import java.util.List;

import raldenor.SerialDescriptor;

/**
 * Descriptor helpers of the serialization copy in raldenor. toDescriptorArray turns a list of
 * descriptors into an array; a null or empty list gives the shared empty array.
 */
public final class LogFormatter {
    public static final SerialDescriptor[] EMPTY_DESCRIPTOR_ARRAY = new SerialDescriptor[0];

    private LogFormatter() {
    }

    public static SerialDescriptor[] toDescriptorArray(List list) {
        if (list == null || list.isEmpty()) {
            return EMPTY_DESCRIPTOR_ARRAY;
        }
        return (SerialDescriptor[]) list.toArray(new SerialDescriptor[0]);
    }
}
