/*
 * Starts each editing tool in two steps. A tap stores the tool's view id and opens the media
 * picker with a count suited to the tool; when the picker answers, the chosen paths go to that
 * tool's editor. The photo entry instead asks for the camera permission, takes a preview picture
 * and hands it to PhotoActivity through a static field.
 */
package com.valmenix.three.biaoqing.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.valmenix.three.biaoqing.R;
import com.valmenix.three.biaoqing.activity.PhotoActivity;
import com.valmenix.three.biaoqing.activity.PickerMediaActivity;
import com.valmenix.three.biaoqing.activity.SplicingTemplateNextActivity;
import com.valmenix.three.biaoqing.activity.picture.edit.JqActivity;
import com.valmenix.three.biaoqing.activity.picture.edit.PictureEditActivity;
import com.valmenix.three.biaoqing.base.BaseFragment;
import com.valmenix.three.biaoqing.entity.MediaModel;
import com.valmenix.three.biaoqing.entity.PickerMediaParameter;
import com.valmenix.three.biaoqing.util.ThisUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情包diy: each tool picks pictures first, then opens its editor; the photo tool uses the camera.
 */
public class HomeFragment extends BaseFragment {
    /**
     * Id of the tool whose pick is pending.
     */
    private int tool;

    /**
     * registerForActivityResult has to be called before the fragment is started, which field
     * initialization guarantees.
     */
    private final ActivityResultLauncher<Intent> pickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // Only result code 1000 with data counts. A cancel arrives as RESULT_CANCELED and
                // is ignored, leaving tool unchanged.
                if (result.getResultCode() != 1000 || result.getData() == null) return;
                ArrayList<String> paths = new ArrayList<>();
                // The same key that carried the request brings back the picked models as a
                // Serializable list; paths keep the list's order.
                for (MediaModel model : (List<MediaModel>) result.getData().getSerializableExtra("PickerMediaOptions")) {
                    paths.add(model.getPath());
                }
                openEditor(paths);
            });

    private final ActivityResultLauncher<Void> cameraLauncher =
            registerForActivityResult(new ActivityResultContracts.TakePicturePreview(), bitmap -> {
                // TakePicturePreview yields a small bitmap, or null when the user backs out.
                if (bitmap == null) return;
                ThisUtils.currentPhoto = bitmap;
                startActivity(new Intent(requireContext(), PhotoActivity.class));
            });

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        ((QMUITopBarLayout) view.findViewById(R.id.topbar)).setTitle("表情包diy");
        int[] tools = {R.id.tv_home_graffiti, R.id.tv_home_text, R.id.tv_home_crop, R.id.tv_home_rotate, R.id.tv_home_puzzle};
        for (int id : tools) {
            view.findViewById(id).setOnClickListener(this::pick);
        }
        view.findViewById(R.id.tv_home_photo).setOnClickListener(v -> takePhoto());
    }

    private void pick(View v) {
        // The view id doubles as the tool id that openEditor switches on when the result comes
        // back.
        tool = v.getId();
        // The puzzle takes two to nine pictures, every other tool one.
        PickerMediaParameter parameter = tool == R.id.tv_home_puzzle ? new PickerMediaParameter(1, 2, 9) : new PickerMediaParameter(1, 1, 1);
        Intent intent = new Intent(requireContext(), PickerMediaActivity.class);
        intent.putExtra("PickerMediaOptions", parameter);
        pickerLauncher.launch(intent);
    }

    private void openEditor(ArrayList<String> paths) {
        // Graffiti and text share PictureEditActivity with types 1 and 2. Crop and rotate share
        // JqActivity with types 5 and 4 under a different path key. Only the puzzle passes every
        // path.
        switch (tool) {
            case R.id.tv_home_graffiti:
                startEditor(PictureEditActivity.class, "path", paths.get(0), 1);
                break;
            case R.id.tv_home_text:
                startEditor(PictureEditActivity.class, "path", paths.get(0), 2);
                break;
            case R.id.tv_home_crop:
                startEditor(JqActivity.class, "picturePath", paths.get(0), 5);
                break;
            case R.id.tv_home_rotate:
                startEditor(JqActivity.class, "picturePath", paths.get(0), 4);
                break;
            case R.id.tv_home_puzzle:
                SplicingTemplateNextActivity.show(requireContext(), paths, 1, paths.size(), 0);
                break;
        }
    }

    private void startEditor(Class<?> activity, String pathKey, String path, int type) {
        Intent intent = new Intent(requireContext(), activity);
        intent.putExtra(pathKey, path);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void takePhoto() {
        XXPermissions.with(requireContext()).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Only the camera permission is requested, so all is true once it is granted.
                if (all) {
                    cameraLauncher.launch(null);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // Shown whenever the callback reports a denial, whether or not it is permanent.
                Toast.makeText(mContext, "未授予相机权限，无法拍照！", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
