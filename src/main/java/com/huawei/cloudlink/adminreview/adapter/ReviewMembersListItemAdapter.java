/*
 * Feeds a RecyclerView with corporate-applicant rows followed by one trailing load-more footer, so
 * while the list exists the adapter reports one more position than it holds applicants. Callers
 * fill it through addItems, clearItems and removeItem. They mark applicants whose approval is in
 * flight with addSelectedId and removeSelectedId. Each of these mutators, when it acts, triggers a
 * full notifyDataSetChanged rebind. Row taps and agree taps look up the applicant from the
 * holder's current adapter position and hand it to the OnItemActionListener given at construction.
 * setLoadMoreVisible only toggles whether the footer is drawn, not whether its position exists.
 */
package com.huawei.cloudlink.adminreview.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.enums.CorpApplicantStatus;
import com.huawei.hwmsdk.model.result.CorpApplicantUserDetail;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.InitialAvatarDrawable;
import unnamed.PinyinConverter;

public class ReviewMembersListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ReviewMembersListItemAdapter";

    private Context context;

    /**
     * Created empty in the constructor and never reassigned; afterwards it is only appended to,
     * removed from or cleared.
     */
    private List<CorpApplicantUserDetail> items;

    private OnItemActionListener listener;

    /**
     * Whether the footer row is drawn; the footer position exists either way and is collapsed to
     * GONE when this is false.
     */
    private boolean loadMoreVisible = false;

    /**
     * Ids of applicants whose agree action is pending; bindItem shows a progress bar instead of
     * the agree button for them. Adding the same id twice has no further effect.
     */
    private Set<String> selectedIds = new HashSet<>();

    public ReviewMembersListItemAdapter(@NonNull Context context, OnItemActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
        // Stable ids come from getItemId, which lets RecyclerView match rows across the full
        // rebinds that every mutator triggers.
        setHasStableIds(true);
    }

    public void addItems(List<CorpApplicantUserDetail> itemList) {
        if (itemList != null && items != null) {
            items.addAll(itemList);
            notifyDataSetChanged();
        }
    }

    public void addSelectedId(String contactId) {
        selectedIds.add(contactId);
        notifyDataSetChanged();
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public void removeItem(CorpApplicantUserDetail item) {
        if (item != null && items != null) {
            // Removes the first element the list considers equal, so matching depends on the
            // equals of CorpApplicantUserDetail. When nothing matches the list is unchanged but is
            // still rebound.
            items.remove(item);
            notifyDataSetChanged();
        }
    }

    public void removeSelectedId(String contactId) {
        selectedIds.remove(contactId);
        notifyDataSetChanged();
    }

    public void setLoadMoreVisible(boolean loadMoreVisible) {
        this.loadMoreVisible = loadMoreVisible;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        @NonNull ViewGroup parent,
        int viewType) {
        // Type 0 is an applicant row, and its click listeners are wired once here rather than on
        // every bind. Type 1 is the footer.
        if (viewType == 0) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.hwmconf_applicant_detail_item, parent, false);
            ApplicantViewHolder applicantViewHolder = new ApplicantViewHolder(layoutView);
            setClickListeners(applicantViewHolder);
            return applicantViewHolder;
        } else if (viewType == 1) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.hwmconf_load_more_item_layout, parent, false);
            return new LoadMoreViewHolder(layoutView);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position is the footer. With three applicants getItemCount is 4, so
        // positions 0 to 2 are rows and 3 is the footer. With no applicants, position 0 is the
        // footer alone.
        if (position == getItemCount() - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size() + 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ApplicantViewHolder) {
            ApplicantViewHolder applicantViewHolder = (ApplicantViewHolder) holder;
            // Applicant holders are only created for positions below the footer index, so position
            // is a valid index into items.
            CorpApplicantUserDetail applicant = items.get(position);
            bindItem(applicant, applicantViewHolder);
        } else if (holder instanceof LoadMoreViewHolder) {
            ((LoadMoreViewHolder) holder).itemView.setVisibility(loadMoreVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public long getItemId(int position) {
        if (getItemViewType(position) == 1) {
            // Row ids are int hash codes of the applicant id widened to long, with a null id
            // hashing to 0. Long.MAX_VALUE lies outside the int range, so it can never equal a row
            // id.
            return Long.MAX_VALUE;
        }
        return Objects.hashCode(items.get(position).getId());
    }

    private void setClickListeners(@NonNull ApplicantViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the holder may have been rebound to
                // another applicant since it was created. When it is NO_POSITION the holder is not
                // currently bound to a position, so the tap is logged and dropped.
                int position = holder.getBindingAdapterPosition();
                if (RecyclerView.NO_POSITION == position) {
                    ErrorLogHelper.logWarning(TAG, "NO_POSITION");
                    return;
                }
                CorpApplicantUserDetail content = items.get(position);
                listener.onItemClick(content);
            }
        });

        holder.agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same position lookup as the row tap. Switching the row to its progress state is
                // left to the caller, through addSelectedId.
                int position = holder.getBindingAdapterPosition();
                if (RecyclerView.NO_POSITION == position) {
                    ErrorLogHelper.logWarning(TAG, "NO_POSITION");
                    return;
                }
                CorpApplicantUserDetail content = items.get(position);
                listener.onApplyClick(content);
            }
        });

    }

    private void bindItem(CorpApplicantUserDetail applicant, ApplicantViewHolder applicantViewHolder) {
        applicantViewHolder.nameView.setText(applicant.getInviteeName());
        // The apply-to string resource is formatted with the default locale, taking the department
        // full name and an empty string as its two arguments.
        applicantViewHolder.corpView.setText(String.format(Locale.getDefault(), AppContextUtils.getContext().getString(R.string.hwmconf_approve_applyto), applicant.getDeptFullName(), ""));
        // The name is converted with an empty separator, and the result is passed along with the
        // original name to build the initial avatar.
        String peyName = PinyinConverter.toPinyinWithSeparator(applicant.getInviteeName(), "");
        Drawable fore = new InitialAvatarDrawable(context, peyName, applicant.getInviteeName());
        applicantViewHolder.avatarView.setImageDrawable(fore);

        // A pending applicant shows either the agree button or, once its id is in selectedIds, the
        // progress bar. A rejected applicant shows only the rejected label.
        if (applicant.getStatus() == CorpApplicantStatus.APPLY_APPLICANT) {
            applicantViewHolder.rejectedView.setVisibility(View.GONE);
            applicantViewHolder.agreeButton.setVisibility(selectedIds.contains(applicant.getId()) ? View.GONE : View.VISIBLE);
            applicantViewHolder.agreeProgress.setVisibility(selectedIds.contains(applicant.getId()) ? View.VISIBLE : View.GONE);
        } else if (applicant.getStatus() == CorpApplicantStatus.APPLY_REJECT) {
            applicantViewHolder.rejectedView.setVisibility(View.VISIBLE);
            applicantViewHolder.agreeButton.setVisibility(View.GONE);
            applicantViewHolder.agreeProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Both callbacks receive the applicant bound to the tapped row at the moment of the tap.
     */
    public interface OnItemActionListener {
        void onItemClick(CorpApplicantUserDetail item);

        void onApplyClick(CorpApplicantUserDetail item);
    }

    static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up its six child views once, so binding only has to set their content.
     */
    static class ApplicantViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;

        TextView nameView;

        TextView corpView;

        TextView agreeButton;

        ProgressBar agreeProgress;

        TextView rejectedView;

        public ApplicantViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.hwmconf_applicant_avatar);
            nameView = itemView.findViewById(R.id.hwmconf_applicant_name);
            corpView = itemView.findViewById(R.id.hwmconf_applicant_corp);
            agreeButton = itemView.findViewById(R.id.hwmconf_agree_apply);
            agreeProgress = itemView.findViewById(R.id.hwmconf_agree_progress);
            rejectedView = itemView.findViewById(R.id.hwmconf_applicant_rejected);
        }
    }
}
