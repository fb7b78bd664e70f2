/*
 * Shows a list of album folders so the user can pick one, and returns that choice to the activity
 * that started it. startForResult packs the folder list and the current folder into the Intent,
 * and initData reads them back to build the AlbumFolderAdapter. The views and the scroll listener
 * then attach that adapter. A tapped row calls setResultOKAndFinish, which returns the chosen
 * folder under KEY_CURRENT_FOLDER, while the title's next view simply closes the screen.
 */
package com.synolor.common.biz.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.base.view.activity.constant.RequestCode;
import com.synolor.common.biz.imageselector.entity.AlbumFolder;

import java.util.ArrayList;

public class AlbumFolderActivity extends CommonActivity {
    public static final String KEY_CURRENT_FOLDER = "current_folder";

    /**
     * The folder list goes under the literal key "folders", which initData reads back with the
     * same key. The caller receives the result under RequestCode.CODE_ALBUM_FOLDER.
     */
    public static void startForResult(Activity activity, ArrayList<AlbumFolder> folders, AlbumFolder currentFolder) {
        Intent intent = new Intent(activity, AlbumFolderActivity.class);
        intent.putParcelableArrayListExtra("folders", folders);
        intent.putExtra(KEY_CURRENT_FOLDER, currentFolder);
        activity.startActivityForResult(intent, RequestCode.CODE_ALBUM_FOLDER);
    }

    private View nextText;
    private TextView titleText;
    private RecyclerView recyclerView;
    private AlbumFolderAdapter folderAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_album_folder;
    }

    @Override
    protected String getStatisticTag() {
        return "AlbumFolderActivity";
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Builds the adapter here; initializeViews and setViewListeners both use folderAdapter and
        // would hit null without it.
        Intent intent = getIntent();
        ArrayList<AlbumFolder> folders = intent.getParcelableArrayListExtra("folders");
        AlbumFolder currentFolder = intent.getParcelableExtra(KEY_CURRENT_FOLDER);
        folderAdapter = new AlbumFolderAdapter(this, folders, currentFolder);
    }

    @Override
    public void initializeViews() {
        nextText = findViewById(R.id.title_next_text);
        titleText = (TextView) findViewById(R.id.title_title_text);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A zero change duration makes rebound rows redraw without the default change animation.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(folderAdapter);
    }

    @Override
    public void setViewListeners() {
        nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                // Finishing without setResult leaves Activity.RESULT_CANCELED as the result.
                finish();
            }
        });
        // Scroll events go to the adapter's own listener so it can tell scrolling from stopped
        // when loading covers.
        recyclerView.addOnScrollListener(folderAdapter.getOnScrollListener());
    }

    /**
     * Called from AlbumFolderAdapter's row click. The transition is overridden after finish so
     * that leaving uses the slide animations.
     */
    public void setResultOKAndFinish(AlbumFolder folder) {
        Intent data = new Intent();
        data.putExtra(KEY_CURRENT_FOLDER, folder);
        setResult(Activity.RESULT_OK, data);
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
