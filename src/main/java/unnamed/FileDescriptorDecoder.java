/*
 * Resource decoder for ParcelFileDescriptor sources that hands decoding to a wrapped nt1 delegate.
 * On some devices it first refuses oversized files. handles and decode only cast the source and
 * call the descriptor-specific methods.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class FileDescriptorDecoder implements ResourceDecoder2 {

  private final nt1 delegate;

  public FileDescriptorDecoder(nt1 downsampler) {
    delegate = downsampler;
  }

  // On HUAWEI and HONOR devices, descriptors larger than 512 MB are not decoded.
  private boolean isFileSizeAllowed(ParcelFileDescriptor fileDescriptor) {
    final String manufacturer = Build.MANUFACTURER;
    // Other manufacturers always pass. On the two named ones the size must be at most 536870912
    // bytes (512 × 1024 × 1024, within int range).
    return !"HUAWEI".equalsIgnoreCase(manufacturer) && !"HONOR".equalsIgnoreCase(manufacturer)
        || fileDescriptor.getStatSize() <= 512 * 1024 * 1024;
  }

  @Override
  public boolean handles(Object source, fe5 options) {
    return canDecodeDescriptor((ParcelFileDescriptor) source, options);
  }

  @Override
  public s86 decode(Object resourceFd, int width, int height, fe5 options)
      throws IOException {
    return decodeDescriptor((ParcelFileDescriptor) resourceFd, width, height, options);
  }

  public s86 decodeDescriptor(ParcelFileDescriptor resourceFd, int width, int height, fe5 options)
      throws IOException {
    return delegate.e(resourceFd, width, height, options);
  }

  public boolean canDecodeDescriptor(ParcelFileDescriptor source, fe5 options) {
    // The size check runs first, so the delegate is never asked about a refused descriptor.
    return isFileSizeAllowed(source) && delegate.o(source);
  }
}
