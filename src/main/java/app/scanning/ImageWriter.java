package app.scanning;

import android.os.Bundle;

import com.alvizo.imagesdk.ImageSdkInstance;
import com.alvizo.imagesdk.ImageWriterException;
import com.alvizo.imagesdk.MetaImage;

import java.io.Closeable;

/**
 * Write Image into File
 */
public abstract class ImageWriter extends ImageSdkInstance implements Closeable {

	/**
	 * Subclasses pass on the license config that the SDK base class is built with. Usual order:
	 * configure, setOutputPath, then write; close cancels.
	 */
	public ImageWriter(final LicenseConfig config) {
		super(config);
	}

	/**
	 * Cancel write operation
	 */
	@Override
	public abstract void close() throws ImageWriterException;
	/**
	 * Configure writer.
	 * @param configuration Configuration Bundle
	 */
	public abstract void configure(final Bundle configuration) throws ImageWriterException;

	/**
	 * Set file path
	 * @param path output file path
	 */
	public abstract void setOutputPath(final String path) throws ImageWriterException;

	/**
	 * Write image to output.
	 * @return path of the written image
	 */
	public abstract String write(final MetaImage image) throws ImageWriterException;
}
