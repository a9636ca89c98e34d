/*
 * Runs an Uploader's upload as a JobManager job under the fixed id "10052", logging each run at
 * debug level.
 */
package unnamed;

class UploadJob extends JobManager.Job {
      final Uploader uploader;

      UploadJob(Uploader uploader) {
        super();
        this.uploader = uploader;
      }

      @Override
      public void run() {
        ErrorLogHelper.logDebug("UploadJob", "exec== mUploadJob");
        uploader.upload();
      }

      @Override
      public String getJobId() {
        return "10052";
      }
    }
