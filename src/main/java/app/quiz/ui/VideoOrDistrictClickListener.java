/*
 * Routes a tap according to a kind code fixed at construction. The video kinds pass the chosen
 * video id only through the shared AppState.selectedVideoId field, not as an Intent extra, before
 * starting YoutubeActivity from the owning fragment. The selection kinds hand an entity to a
 * TaskCompletedListener. The two untyped fields swap roles between these groups.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import com.torvirel.dhansamvaad.activity.main.YoutubeActivity;
import com.torvirel.dhansamvaad.activity.main.fragment.HomeFragment;
import com.torvirel.dhansamvaad.activity.main.fragment.LevelFragment;

import app.database.LanguageEntity;
import com.torvirel.dhansamvaad.activity.entity.DistrictItem;
import com.torvirel.dhansamvaad.activity.entity.LevelItem;
import com.torvirel.dhansamvaad.activity.entity.YouTubeItem;
import app.ui.AppState;
import app.ui.TaskCompletedListener;

/**
 * Kinds 0 (a home video) and 1 (a level's video) open the video full screen; kind 2 hands a
 * district to its listener, any other kind a language. The kind value decides the concrete types
 * of payload and owner; a mismatch throws ClassCastException in onClick.
 */
public final class VideoOrDistrictClickListener implements View.OnClickListener {
    /**
     * Holds the clicked item for kinds 0 and 1, and the TaskCompletedListener for every other
     * kind.
     */
    public final Object  payload;
   /**
    * Holds the launching fragment for kinds 0 and 1, and the entity passed to the listener for
    * every other kind.
    */
   public final Object owner;
public final int kind;


    @Override
    public final void onClick(View view) {
        switch (kind){
            case 1: {
                LevelItem item=(LevelItem) payload;
                LevelFragment fragment=(LevelFragment) owner;
                String videoId=item.getVideoId();
                // Set before startActivity so the id is already stored when the activity is
                // launched.
                AppState.selectedVideoId=videoId;
                fragment.startActivity(new Intent(fragment.requireContext(), YoutubeActivity.class));
                break;
            }
            case 2: {
                DistrictItem item=(DistrictItem) owner;
                TaskCompletedListener listener=(TaskCompletedListener) payload;
                // With a null listener the tap does nothing.
                if (listener != null) {
                    listener.onEvent(item);
                }
                break;
            }
            // Any kind other than 0, 1 or 2 ends up here; for example, kind 7 treats owner as a
            // LanguageEntity.
            default: {
                LanguageEntity item=(LanguageEntity) owner;
                TaskCompletedListener listener=(TaskCompletedListener) payload;
                if (listener != null) {
                    listener.onEvent(item);
                }
                break;
            }
            case 0: {
                HomeFragment fragment=(HomeFragment) owner;
                YouTubeItem it=(YouTubeItem) payload;
                // Home videos expose their id through getId, while level items use getVideoId.
                String videoId=it.getId();
                AppState.selectedVideoId = videoId;
                Intent intent = new Intent(fragment.requireContext(), YoutubeActivity.class);
                fragment.startActivity(intent);
                break;
            }
        }
    }

    /**
     * For kinds other than 0 and 1, the caller passes the listener as payload and the entity as
     * owner.
     */
    public VideoOrDistrictClickListener(Object payload,Object owner,int kind) {
        this.kind=kind;
        this.payload=payload;
        this.owner=owner;
    }
}
