/*
 * Holds the home page data under paper. There are three counters, day_total, do_total and
 * true_rate, and three banners, A, B and C, each with an image value. Every field has a getter
 * only.
 */
package ecan.devastated.beesquestdark.beans;

/**
 * Home page counters and banners.
 */
public class HomeBean {

    private PaperBean paper;

    public PaperBean getPaper() {
        return paper;
    }

    public static class PaperBean {
        /**
         * The counters are strings, not numbers, so a caller must parse them before any
         * arithmetic.
         */
        private String day_total;
        private String do_total;
        private String true_rate;
        private BannerBean banner_A;
        private BannerBean banner_B;
        private BannerBean banner_C;

        public String getDay_total() {
            return day_total;
        }

        public String getDo_total() {
            return do_total;
        }

        public String getTrue_rate() {
            return true_rate;
        }

        public BannerBean getBanner_A() {
            return banner_A;
        }

        public BannerBean getBanner_B() {
            return banner_B;
        }

        public BannerBean getBanner_C() {
            return banner_C;
        }
    }

    public static class BannerBean {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
