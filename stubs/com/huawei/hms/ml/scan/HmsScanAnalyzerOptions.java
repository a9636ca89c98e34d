// Stand-in for the vendor scan kit's HmsScanAnalyzerOptions (the app maker's own SDK, not fetched
// here). The stand-in reader looks for every format ZXing knows, so the options are only carried.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    private HmsScanAnalyzerOptions() {
    }

    public static class Creator {
        public Creator setHmsScanTypes(int types) {
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
