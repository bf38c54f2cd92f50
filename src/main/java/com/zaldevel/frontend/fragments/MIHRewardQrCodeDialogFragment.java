/*
 * Shows a reward's QR code, its points and its title in a dialog. newInstance stores the reward
 * model as a Serializable argument, which onActivityCreated restores before binding views, setting
 * fonts and loading the code. The QR image is requested from a URL built on Constant.FORTRESS_HOST
 * and loaded with Glide, and the progress bar is swapped for the image whether loading succeeds or
 * fails. onResume sizes the window and calls AppUtils.setBrightness with false, and onDestroyView
 * calls it with true.
 */
package com.zaldevel.frontend.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zaldevel.Constant;
import com.zaldevel.R;
import com.zaldevel.frontend.models.RewardWalletItemModel;
import com.zaldevel.utilities.AppUtils;
import com.zaldevel.utilities.TypeFaceHelper;

public class MIHRewardQrCodeDialogFragment extends DialogFragment {

    private View view;
    private Context context;
    private ImageView ivQrCode;
    private ProgressBar qrCodeProgress;
    private TextView tvPoints, tvSubTitle, tvTitle, tvRedeemCodeLabel, tvRedeemCodeValue;
    private RewardWalletItemModel rewardWalletItemModel;
    /**
     * Used both to write the model in newInstance and to read it in onActivityCreated.
     */
    private static final String REWARD_DATA_KEY = "REWARD_DATA";


    public MIHRewardQrCodeDialogFragment() {
        // Required empty public constructor
    }

    public static MIHRewardQrCodeDialogFragment newInstance(RewardWalletItemModel data) {
        MIHRewardQrCodeDialogFragment fragment = new MIHRewardQrCodeDialogFragment();
        Bundle args = new Bundle();
        // putSerializable means RewardWalletItemModel must be Serializable to be stored and
        // restored.
        args.putSerializable(REWARD_DATA_KEY, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast needs the attached context to be an Activity; the matching call with true is in
        // onDestroyView.
        AppUtils.setBrightness((Activity) context, false);
        // Making transparent background
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = getDialog().getWindow();
        Point size = new Point();

        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        // The casts drop the fraction; a 1080×1920 display gives a 918×1440 dialog.
        int width = (int) (size.x * 0.85);
        int height = (int) (size.y * 0.75);

        window.setLayout(width, height);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.reward_qr_code_dialog_fragment, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read from the arguments, so the model is available again when the fragment is recreated.
        if (getArguments() != null && getArguments().getSerializable(REWARD_DATA_KEY) != null)
            rewardWalletItemModel = (RewardWalletItemModel) getArguments().getSerializable(REWARD_DATA_KEY);

        initView(view);
        setFontTypeFace();
        setQrCodeAndText();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppUtils.setBrightness((Activity) context, true);
    }

    private void initView(View view) {
        qrCodeProgress = view.findViewById(R.id.qrCodeProgress);
        ivQrCode = view.findViewById(R.id.ivQrCode);
        tvPoints = view.findViewById(R.id.tvPoints);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvSubTitle = view.findViewById(R.id.tvSubTitle);
        tvRedeemCodeLabel = view.findViewById(R.id.tvRedeemCodeLabel);
        tvRedeemCodeValue = view.findViewById(R.id.tvRedeemCodeValue);

        // The spinner shows until either Glide listener callback runs.
        qrCodeProgress.setVisibility(View.VISIBLE);
        ivQrCode.setVisibility(View.GONE);
    }

    private void setFontTypeFace() {
        tvTitle.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Semibold.ttf"));
        tvSubTitle.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Regular.ttf"));
        tvRedeemCodeLabel.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/OpenSans-Bold.ttf"));
        tvRedeemCodeValue.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));
        tvPoints.setTypeface(TypeFaceHelper.getInstance(context).getStyleTypeFace("fonts/HUSTLE-B.OTF"));

    }

    private void setQrCodeAndText() {
        // The three placeholders are replaced one by one below.
        String qrCodeUrl = Constant.FORTRESS_HOST + "/heat/app/qrcodeV2?data=<string_code>&size=<code_size>&type=<code_type>";
        // the barcode text goes into a query parameter, so it is encoded
        qrCodeUrl = qrCodeUrl.replace("<string_code>", Uri.encode(rewardWalletItemModel.barcodeText));
        // Asks for a 300x300 image of type "qrcode".
        qrCodeUrl = qrCodeUrl.replace("<code_size>", "300x300");
        qrCodeUrl = qrCodeUrl.replace("<code_type>", "qrcode");

        Glide
                .with(context)
                .load(qrCodeUrl)
                .centerCrop()
                .dontAnimate()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        qrCodeProgress.setVisibility(View.GONE);
                        ivQrCode.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        qrCodeProgress.setVisibility(View.GONE);
                        ivQrCode.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(ivQrCode);


        // The points label is set only for a positive value; zero or less leaves the layout's own
        // text. "%s %s" yields the formatted amount, a space, then "PTS".
        if (rewardWalletItemModel.pointValue > 0) {
            tvPoints.setText(String.format("%s %s", AppUtils.getFormatedAmount(rewardWalletItemModel.pointValue), "PTS"));
        }

        tvTitle.setText(rewardWalletItemModel.displayName);
        // Shows the raw barcode text, while the URL carries its Uri-encoded form.
        tvRedeemCodeValue.setText(rewardWalletItemModel.barcodeText);
    }
}
