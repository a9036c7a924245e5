package app.res.extra;

public abstract class ExtraStringIds {
        /**
         * String ids copied from R when the class first loads. These fields are public and not
         * final.
         */
        public static int stringRes1 = R.string.app_name;
        public static int stringRes2 = R.string.casting;
        public static int stringRes3 = R.string.epilepticSubtitle1;
        public static int stringRes4 = R.string.epilepticSubtitle2;
        public static int stringRes5 = R.string.epilepticTitle;
        public static int stringRes6 = R.string.online;
        public static int stringRes7 = R.string.paired_with;
}
