package unnamed;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.Collections;
import java.util.List;

public class MediaSorter {

    /**
     * 按时间排序
     */

    private static int compareByTime(LocalMedia a, LocalMedia b) {
        // 按时间戳降序排列，最新的在前
        long timeA = a.getDateAddedTime();
        // Long.compare avoids the overflow that subtracting two timestamps could cause.
        long timeB = b.getDateAddedTime();
        return Long.compare(timeB, timeA);
    }

    /**
     * 按数量排序
     */
    private static int compareByCount(LocalMediaFolder a, LocalMediaFolder b) {
        // Folders whose getData() is null sort after the others and compare as equal among
        // themselves, which keeps the order consistent.
        if (a.getData() == null || b.getData() == null) {
            return Boolean.compare(a.getData() == null, b.getData() == null);
        }
        int countA = a.getFolderTotalNum();
        int countB = b.getFolderTotalNum();
        // Larger getFolderTotalNum() sorts first; Integer.compare avoids subtraction overflow.
        return Integer.compare(countB, countA);
    }

    public static void sortFolders(List<LocalMediaFolder> localMediaFolders) {
        // Sorts in place; the sort is stable, so equal folders keep their order.
        Collections.sort(localMediaFolders, (a, b) -> compareByCount(a, b));
    }

    public static void sortMedia(List<LocalMedia> localMedias) {
        Collections.sort(localMedias, (a, b) -> compareByTime(a, b));
    }

}
