/*
 * Walks the folder named by the first argument and rewrites each .class file in place. For each
 * file it copies the constant pool entry by entry, applies MAP to every UTF-8 entry, and copies
 * everything after the pool byte for byte. Because the number of entries never changes, pool
 * indices used elsewhere in the file stay valid.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * What Gradle's Jetifier does for a library built on the old support libraries, for the few
 * classes this app's libraries use: renames them to their androidx classes in every .class file
 * under a folder (class names sit in the constant pool's UTF-8 entries).
 * Usage: java tools/Jetify.java <classes folder>
 */
public class Jetify {
    /**
     * Each pair is applied with String.replace to the whole entry, so names inside descriptors
     * such as "Landroid/support/v4/view/ViewCompat;" are renamed too. No target contains a source
     * prefix, so a second run changes nothing.
     */
    private static final String[][] MAP = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/graphics/ColorUtils", "androidx/core/graphics/ColorUtils"},
            {"android/support/v4/view/GravityCompat", "androidx/core/view/GravityCompat"},
            {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
            {"android/support/v7/app/AlertDialog", "androidx/appcompat/app/AlertDialog"},
    };

    public static void main(String[] args) throws IOException {
        List<Path> classes;
        try (Stream<Path> files = Files.walk(Paths.get(args[0]))) {
            classes = files.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        // An unknown tag throws out of main, leaving earlier files rewritten and later ones
        // untouched.
        for (Path file : classes) {
            Files.write(file, rewrite(Files.readAllBytes(file)));
        }
    }

    private static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bytes.length + 256);
        DataOutputStream out = new DataOutputStream(buffer);
        out.writeInt(in.readInt());      // magic
        out.writeInt(in.readInt());      // minor, major version
        // The count is one more than the number of slots, because index 0 is unused; hence the
        // loop starts at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: // Utf8
                    // readUTF and writeUTF use the class file's own layout of a two-byte length
                    // plus modified UTF-8.
                    String text = in.readUTF();
                    for (String[] m : MAP) {
                        text = text.replace(m[0], m[1]);
                    }
                    out.writeUTF(text);
                    break;
                case 5: case 6: // Long, Double: two slots
                    out.writeLong(in.readLong());
                    // An 8-byte constant takes two indices with no entry for the second, so one
                    // slot is skipped.
                    i++;
                    break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 15:
                    // MethodHandle: a reference-kind byte, then a two-byte index.
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                default:
                    throw new IOException("constant pool tag " + tag);
            }
        }
        // Fields, methods and attributes refer to the pool only by index, so they are copied
        // unchanged.
        in.transferTo(out);
        out.flush();
        return buffer.toByteArray();
    }
}
