/*
 * Decides whether a model can be loaded and builds the fetchers for it, for three model kinds
 * chosen by dataType.
 */
package unnamed;

import java.io.File;

// dataType selects the model kind: 0 byte arrays, 1 data URIs, otherwise files
public final class ImageModelLoader implements ModelLoader {
   public final byte dataType;

   public final Object resourceDecoder;

   public ImageModelLoader(Object result, byte b) {
      this.dataType = b;
      this.resourceDecoder = result;
   }

   @Override
   public final boolean handles(Object model) {

      // Byte arrays and files are accepted after a cast alone, while a data URI must start with
      // data:image; for example, data:image/png;base64,... passes and data:text/plain,... does
      // not.
      switch(this.dataType) {
         case 0 -> {
            byte[] data = (byte[])model;
            return true;
         }
         default -> {

            File data = (File)model;
            return true;
         }
         case 1 -> {
            return model.toString().startsWith("data:image");
         }

      }
   }

   @Override
   public final ResourceHolder buildLoadData(Object model, int width, int height, LoaderOptions options) {

      // The same resourceDecoder is cast to a different type for each kind: Decompressor for byte
      // arrays, ImageKind for data URIs and FileOpener for files.
      byte b = this.dataType;
      Object obj = this.resourceDecoder;

      // Each result pairs a ByteBufferFetcher built from the model with a second fetcher that
      // reads it; byte arrays pass variant 1 and files pass variant 0.
      switch (b) {
         case 0:
            byte[] bArr = (byte[])model;

            ByteBufferFetcher iVar = new ByteBufferFetcher(bArr);
            return new ResourceHolder(iVar, new FileDataFetcher(bArr, (Decompressor) obj, (byte) 1));
         case 1:

            return new ResourceHolder(new ByteBufferFetcher(model), new FileDataFetcher(model.toString(), (ImageKind) obj));
         default:
            File file = (File)model;

            ByteBufferFetcher iVar2 = new ByteBufferFetcher(file);
            return new ResourceHolder(iVar2, new FileFetcher(file, (FileOpener) obj, (byte) 0));
      }
   }
}
