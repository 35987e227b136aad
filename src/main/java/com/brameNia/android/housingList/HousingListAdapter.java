/*
 * Shows housing listings in a RecyclerView, with an optional ad row at the end. The constructor
 * keeps only listings whose status is nonzero. getItemCount adds one row when the first kept
 * listing's city is in a fixed set, and getItemViewType marks the position just past the listings
 * as the ad. onCreateViewHolder and onBindViewHolder then choose the layout and holder by that
 * type, and content rows offer dial and email actions started from the given activity.
 */
package com.brameNia.android.housingList;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameNia.android.R;
import com.brameNia.android.search.Listing;

import java.util.ArrayList;
import java.util.Random;

public class HousingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * View type codes; onCreateViewHolder gives any type other than CONTENT the ad layout.
   */
  private static final int CONTENT = 2;
  private static final int CUSTOM_AD = 3;
  /**
   * Holds a filtered copy, so later changes to the caller's list are not shown.
   */
  private ArrayList<Listing> listings = new ArrayList<>();
  private Activity activity;

  public HousingListAdapter(ArrayList<Listing> listings, Activity activity) {
    this.activity = activity;
    for (Listing listing : listings) {
      // Status 0 rows are dropped: statuses [0, 1, 2] leave two listings, in their original order.
      if (listing.getStatus() != 0) {
        this.listings.add(listing);

      }
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder;
    if (viewType == CONTENT) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.housing_list_item_view, parent, false);
      viewHolder = new ViewHolder(view);

    } else {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_ad_item, parent, false);
      viewHolder = new ViewHolderCustomAd(view);
    }
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

    if (getItemViewType(position) == CONTENT) {
      final Listing listing = listings.get(position);
      ViewHolder contentViewHolder = (ViewHolder) holder;
      // String concatenation appends the sign, so a price of 1200 shows as 1200$.
      contentViewHolder.rentTextView.setText(listing.getPrice() + "$");
      contentViewHolder.houseTypeTextView.setText(listing.getHouseType());
      contentViewHolder.addressTextView.setText(listing.getAddress());
      contentViewHolder.availableFromTextView.setText(listing.getAvailableFrom());
      contentViewHolder.descriptionTextView.setText(listing.getDescription());
      // Holders are recycled, so visibility and the click listener are set on every bind; without
      // the GONE branch, an icon from an earlier listing would stay visible.
      if (!TextUtils.isEmpty(listing.getPhoneNumber())) {
        contentViewHolder.phoneImageView.setVisibility(View.VISIBLE);
        contentViewHolder.phoneImageView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + listing.getPhoneNumber()));
            activity.startActivity(intent);
          }
        });
      } else {
        contentViewHolder.phoneImageView.setVisibility(View.GONE);
      }
      if (!TextUtils.isEmpty(listing.getEmailAddress())) {
        contentViewHolder.emailAddressImageView.setVisibility(View.VISIBLE);
        contentViewHolder.emailAddressImageView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The email address goes into the mailto URI and the listing's street address becomes
            // the subject; the chooser lets the user pick an email app.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
              "mailto", listing.getEmailAddress(), null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, listing.getAddress());
            activity.startActivity(Intent.createChooser(emailIntent, "Send email..."));
          }
        });
      } else {
        contentViewHolder.emailAddressImageView.setVisibility(View.GONE);
      }
    } else {
      ViewHolderCustomAd customAdViewHolder = (ViewHolderCustomAd) holder;
      // The ad is picked afresh on each bind. An even nextInt() gives the first image and link,
      // and an odd one gives the second, including a negative odd value whose remainder is -1. A
      // rebound ad row may therefore switch ads.
      Random random = new Random();
      if (((random.nextInt()) % 2) == 0) {
        customAdViewHolder.customAd.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.amyn_photo));
        customAdViewHolder.customAd.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://insurance-agent.example/"));
            activity.startActivity(i);
          }
        });
      } else {
        customAdViewHolder.customAd.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.akbar_photo));
        customAdViewHolder.customAd.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://realtor-agent.example/"));
            activity.startActivity(i);
          }
        });
      }
    }
  }


  @Override
  public int getItemCount() {
    int count = 0;
    // Listings in these areas get one extra ad row at the end
    if (listings != null && !listings.isEmpty() && (listings.get(0).getCity().equals("ICT") || listings.get(0).getCity().equals("East York") ||
      listings.get(0).getCity().equals("Don Mills") || listings.get(0).getCity().equals("Scarbrough"))) {
      // Only the first kept listing's city is checked: with three listings and a matching first
      // city the count is 4, and position 3 becomes the ad row.
      count = (listings != null ? listings.size() + 1 : 0);
    } else {
      // An empty list skips the city check and gives 0 rows, so no ad is shown.
      count = (listings != null ? listings.size() : 0);
    }

    return count;
  }


  @Override
  public int getItemViewType(int position) {
    int viewType;
    // A position equal to the listing count is the extra row, which exists only when getItemCount
    // added it; every earlier position is content.
    if (position == listings.size()) {
      viewType = CUSTOM_AD;
    } else {
      viewType = CONTENT;
    }
    return viewType;
  }

  /**
   * Holder for the ad row, whose single image is both the picture and the click target.
   */
  public static class ViewHolderCustomAd extends RecyclerView.ViewHolder {
    ImageView customAd;

    public ViewHolderCustomAd(View itemView) {
      super(itemView);
      customAd = itemView.findViewById(R.id.custom_adView);
    }
  }

  /**
   * Holder for a content row; it looks up each view by id once, so binding does not search the
   * layout again.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    TextView rentTextView, houseTypeTextView, addressTextView, availableFromTextView, descriptionTextView;

    ImageView phoneImageView, emailAddressImageView;

    public ViewHolder(View itemView) {
      super(itemView);
      rentTextView = itemView.findViewById(R.id.rent);
      houseTypeTextView = itemView.findViewById(R.id.house_type);
      addressTextView = itemView.findViewById(R.id.address);
      availableFromTextView = itemView.findViewById(R.id.availability);
      phoneImageView = itemView.findViewById(R.id.phone);
      emailAddressImageView = itemView.findViewById(R.id.email);
      descriptionTextView = itemView.findViewById(R.id.description);
    }
  }

}
