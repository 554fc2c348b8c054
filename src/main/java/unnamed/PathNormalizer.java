/*
 * Two function objects that share one class, with mode choosing the branch. CANONICAL_PATH turns a
 * File into a pf3 wrapping its canonical absolute path, and ENTRY_FORMATTER renders a map entry as
 * an indented key-equals-value line. Checked exceptions, such as the IOException from
 * getCanonicalFile, pass through sneakyThrow unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.io.File;
import java.util.Map;

public final class PathNormalizer extends ol1 implements Function1 {

	public static final PathNormalizer CANONICAL_PATH = new PathNormalizer(1, (byte) 0);
	public static final PathNormalizer ENTRY_FORMATTER = new PathNormalizer(1, (byte) 1);
	public final byte mode;

	/**
	 * arity goes to the superclass; both shared instances use 1.
	 */
	public PathNormalizer(int arity, byte b) {
		super(arity);
		this.mode = b;
	}

	@Override
	public final Object invoke(Object object) {
		try {
			String valueString;
			switch (mode) {
				case 0:
				File file = (File) object;
				file.getClass();
				// getCanonicalFile resolves forms such as "." and ".." before the absolute path is
				// taken, and it can throw IOException.
				String absolutePathCanonicalFile = file.getCanonicalFile().getAbsolutePath();
				absolutePathCanonicalFile.getClass();
				return new pf3(absolutePathCanonicalFile);
				default:
				Map.Entry entry = (Map.Entry) object;
				entry.getClass();
				Object metadataValue = entry.getValue();
				// Byte arrays are printed element by element instead of by array identity. For
				// example, {1, -2} becomes "[1, -2]".
				if (metadataValue instanceof byte[]) {
					byte[] byteArray = (byte[]) metadataValue;
					StringBuilder sb = new StringBuilder();
					sb.append("[");
					int count = 0;
					for (byte b : byteArray) {
						count++;
						// Testing count > 1 puts a separator before every element except the
						// first, so an empty array prints "[]".
						if (count > 1) {
							sb.append(", ");
						}
						sb.append(String.valueOf(b));
					}
					sb.append("]");
					valueString = sb.toString();
				} else {
					valueString = String.valueOf(entry.getValue());
				}
				// The key must be a um2, or this throws ClassCastException. The line joins two
				// spaces, the key's a field, " = " and the value text.
				return StringConcat.build(new StringBuilder("  "), ((um2) entry.getKey()).a, " = ", valueString);
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows checked exceptions (such as the IOException of getCanonicalFile) without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
