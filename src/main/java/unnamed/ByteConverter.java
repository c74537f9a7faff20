package unnamed;

/**
 * the class used for byte array converting
 */
public class ByteConverter {

    /**
     * Big-endian: 258 becomes {0, 0, 1, 2}; negatives keep their two's complement bytes.
     */
    public static byte[] toBytes(int num) {
        byte[] bytes = new byte[4];
        // 低地址存高位
        bytes[0] = (byte) ((num >> 24) % 256);
        bytes[1] = (byte) ((num >> 16) % 256);
        bytes[2] = (byte) ((num >> 8) % 256);
        bytes[3] = (byte) (num % 256);
        return bytes;
    }

}
