/*
 * Static shortcuts over java.time and java.nio.file.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class TimeAndFileUtils {
	public static String formatIsoLocalDate(LocalDateTime localDateTime) {
		// Only the date part is kept, as year-month-day; the time of day is dropped.
		return localDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
	}

	public static OffsetDateTime toUtcOffsetDateTime(Instant instant) {
		// Keeps the same instant, expressed with offset zero.
		return instant.atOffset(ZoneOffset.UTC);
	}

	public static void deleteIfExists(Path path) throws IOException {
		// A missing file is not an error, but a non-empty directory still throws.
		Files.deleteIfExists(path);
	}

	public static void createDirectories(Path path, FileAttribute<?>[] fileAttributeArr) throws IOException {
		// Missing parent directories are created too, and an existing directory is not an error.
		Files.createDirectories(path, fileAttributeArr);
	}
}
