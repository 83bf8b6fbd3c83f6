/*
 * Shows the user's two certification rows, real-name and skill, and lets them open the screen for
 * either one. initData wires the clicks and asks the presenter for the certification list. The
 * presenter answers through showAttestations, which sets each row's text, status badge, icon and
 * clickability. When a certification screen opened for result comes back with result code 111 or
 * 222, the list is requested again so the rows reflect the new submission.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.content.Intent;
import android.view.View;

import com.lannedex.baselib.utils.StringUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.AttestationBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.library.network.entities.response.AttestationModel;
import com.lannedex.yibang.ui.profile.activity.mvp.AttestationContract;
import com.lannedex.yibang.ui.profile.activity.mvp.AttestationPresenter;

/**
 * 类描述：我的认证
 */
public class AttestationActivity extends BaseActivity<AttestationPresenter, AttestationBinding> implements AttestationContract.AttestationView {
    @Override
    public int getLayoutId() {
        return R.layout.activity_attestation;
    }

    @Override
    public void initData() {
        setupViews();
        // The rows keep their layout defaults until this request returns through showAttestations.
        presenter.requestAttestations();

    }

    @Override
    public int getPageCode() {
        return 12;
    }

    private void setupViews() {
        setToolbarTitle("我的认证");
        // The left title button is made visible here and handled in onNoDoubleClick, where it
        // closes the screen.
        findView(R.id.title_left).setVisibility(View.VISIBLE);
        findView(R.id.title_left).setOnClickListener(this);
        binding.llSmrz.setOnClickListener(this);
        binding.llOtherAttestation.setOnClickListener(this);
        binding.llJnrz.setOnClickListener(this);

    }


    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.ll_smrz://实名认证
                Intent smrz=new Intent(this,SMRZActivity.class);
                // The request codes 111 and 222 are not read back; onActivityResult branches on
                // the result code the child screen returns.
                startActivityForResult(smrz,111);

                break;
            case R.id.ll_jnrz://技能认证
                Intent jnrz=new Intent(this,SkillCertificationActivity.class);
                startActivityForResult(jnrz,222);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both handled result codes trigger the same refresh. Any other result code, including a
        // cancelled child, leaves the rows as they are.
        switch (resultCode) {
            case 111:
                presenter.requestAttestations();
                break;
            case 222:
                presenter.requestAttestations();
                break;
        }
    }

    @Override
    public void showAttestations(AttestationModel attestationModel) {
        // Only a list of exactly two entries is applied: index 0 is read as real-name and index 1
        // as skill, and any other size leaves both rows unchanged. An entry with an empty
        // auth_type leaves its row untouched.
        if (attestationModel.getList().size() == 2) {
            if (!StringUtils.isEmpty(attestationModel.getList().get(0).getAuth_type())) {
                // Status 0 shows the reviewing badge and disables the row. Status 1 shows the done
                // text and highlighted icon and disables the row. Status 2 shows the failed badge
                // and does not disable the row. Any other value changes nothing.
                if (attestationModel.getList().get(0).getAuth_status() == 0) {
                    binding.tvSmrz.setText("实名认证");
                    binding.smrzReviewing.setVisibility(View.VISIBLE);
                    binding.smrzFailed.setVisibility(View.GONE);
                    binding.llSmrz.setEnabled(false);
                } else if (attestationModel.getList().get(0).getAuth_status() == 1) {
                    binding.tvSmrz.setText("已实名认证");
                    binding.smrzReviewing.setVisibility(View.GONE);
                    binding.smrzFailed.setVisibility(View.GONE);
                    binding.llSmrz.setEnabled(false);
                    binding.smrzIcon.setBackgroundResource(R.mipmap.me_rz_smrz_pre);
                } else if (attestationModel.getList().get(0).getAuth_status() == 2) {
                    binding.tvSmrz.setText("实名认证");
                    binding.smrzReviewing.setVisibility(View.GONE);
                    binding.smrzFailed.setVisibility(View.VISIBLE);
                    binding.smrzIcon.setBackgroundResource(R.mipmap.me_rz_smrz);
                }
            }
            if (!StringUtils.isEmpty(attestationModel.getList().get(1).getAuth_type())) {
                // Same status mapping as the real-name row, applied to the skill row's views.
                if (attestationModel.getList().get(1).getAuth_status() == 0) {
                    binding.tvJnrz.setText("技能认证");
                    binding.jnrzReviewing.setVisibility(View.VISIBLE);
                    binding.jnrzFailed.setVisibility(View.GONE);
                    binding.llJnrz.setEnabled(false);
                } else if (attestationModel.getList().get(1).getAuth_status() == 1) {
                    binding.tvJnrz.setText("技能已认证");
                    binding.jnrzReviewing.setVisibility(View.GONE);
                    binding.jnrzFailed.setVisibility(View.GONE);
                    binding.llJnrz.setEnabled(false);
                    binding.jnrzIcon.setBackgroundResource(R.mipmap.me_rz_jn_pre);
                } else if (attestationModel.getList().get(1).getAuth_status() == 2) {
                    binding.tvJnrz.setText("技能认证");
                    binding.jnrzReviewing.setVisibility(View.GONE);
                    binding.jnrzFailed.setVisibility(View.VISIBLE);
                    binding.jnrzIcon.setBackgroundResource(R.mipmap.me_rz_jn);
                }
            }

        }


    }




}
