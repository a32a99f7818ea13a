/*
 * Converts a player-engine rich-media feature record into the TVK response type. It copies the
 * feature type, environment and version, plus each timed content entry (start ms, end ms,
 * payload). A null input yields null.
 */
package com.tencent.qqlive.tvkplayer.richmedia.utils;

import com.tencent.qqlive.tvkplayer.api.richmedia.response.TVKRichMediaFeatureData;
import com.tencent.thumbplayer.api.richmedia.TPRichMediaFeatureData;

import java.util.ArrayList;
import java.util.List;

public class TVKRichMediaUtils {
    public static TVKRichMediaFeatureData convertToTVKRichMediaFeatureData(TPRichMediaFeatureData data) {
        if (data == null) {
            return null;
        }
        List<TVKRichMediaFeatureData.TVKRichMediaContent> list = new ArrayList<>();
        List<TPRichMediaFeatureData.TPRichMediaFeatureContent> list2 = data.getFeatureContents();
        // Entries keep their source order, so index i of the result matches index i of the
        // engine's content list.
        for (TPRichMediaFeatureData.TPRichMediaFeatureContent content : list2) {
            list.add(new TVKRichMediaFeatureData.TVKRichMediaContent(
                    content.getStartTimeMs(), content.getEndTimeMs(), content.getContent()));
        }
        return new TVKRichMediaFeatureData(data.getFeatureType(), data.getEnv(), data.getVersion(), list);
    }
}
