package talrenix.pk.resumemaker.adaptors;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import talrenix.pk.resumemaker.MVC.Profiles;
import talrenix.pk.resumemaker.MainPage;
import talrenix.pk.resumemaker.R;
import talrenix.pk.resumemaker.TemplateCatagory;

import java.util.List;

/**
 * Grid cells of Profile_Activity, one per profile name. Tapping a cell makes that profile the
 * selected one: its data lives in the SharedPreferences file named by
 * MainPage.PersonalInfoSharedPreferancekey. The default "My Profile" at position 0 keeps the
 * default file "PersonalPref"; every other profile uses its own name. Then the CV editor,
 * TemplateCatagory, opens on it.
 */
public class Profile_Adopter extends RecyclerView.Adapter<Profile_Adopter.MyViewHolder> {

    private List<Profiles> profilesList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView profilename;

        public MyViewHolder(View view) {
            super(view);
            profilename = view.findViewById(R.id.profile_name);
        }
    }

    public Profile_Adopter(List<Profiles> profilesList) {
        this.profilesList = profilesList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Profiles profile = profilesList.get(position);
        holder.profilename.setText(profile.getProfile_Name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() == 0) {
                    MainPage.PersonalInfoSharedPreferancekey = "PersonalPref";
                } else {
                    MainPage.PersonalInfoSharedPreferancekey = profile.getProfile_Name();
                }
                view.getContext().startActivity(new Intent(view.getContext(), TemplateCatagory.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return profilesList.size();
    }
}
