package org.apache.weex.commons.Bean;

import java.util.List;

/**
 * The CMS record of a JS bundle update. Source holds the bundle version, Summary the MD5 of the
 * zip, FileUrl where the zip is, MinVersion the oldest bundle version that may take it.
 */
public class HotUpdateBean {

    private List<ResultsBean> Results;

    public List<ResultsBean> getResults() {
        return Results;
    }

    public static class ResultsBean {
        private String Source;
        private String Summary;
        private String FileUrl;
        private String MinVersion;

        public String getSource() {
            return Source;
        }

        public String getSummary() {
            return Summary;
        }

        public String getFileUrl() {
            return FileUrl;
        }

        public String getMinVersion() {
            return MinVersion;
        }
    }
}
