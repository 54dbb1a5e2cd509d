/*
 * Maps Android layout resource ids and view tags to data binding objects for twenty-four layouts,
 * and maps binding field ids to their names. A layout id first passes through a static table that
 * turns it into a small local code from 1 to 24. getDataBinder switches on that code, checks the
 * root view's tag against one exact string, and constructs the matching binding with the component
 * and view. getLayoutId runs the reverse path from tag to layout id, and convertBrIdToString reads
 * a fixed id-to-name table. All lookup tables are static, filled once in static initializers and
 * only read afterwards.
 */
package com.dornevan.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornevan.android.databinding.ActivityMyProfileBindingImpl;
import com.dornevan.android.databinding.BlockedListItemBindingImpl;
import com.dornevan.android.databinding.ChatListItemBindingImpl;
import com.dornevan.android.databinding.ContactChooserListItemBindingImpl;
import com.dornevan.android.databinding.ContactListItemBindingImpl;
import com.dornevan.android.databinding.FragmentSettingsBindingImpl;
import com.dornevan.android.databinding.HistoryListItemBindingImpl;
import com.dornevan.android.databinding.MemberListItemBindingImpl;
import com.dornevan.android.databinding.MessageInfoListItemBindingImpl;
import com.dornevan.android.databinding.MessageListItemMyBindingImpl;
import com.dornevan.android.databinding.MessageListItemMyDocumentBindingImpl;
import com.dornevan.android.databinding.MessageListItemMyImageBindingImpl;
import com.dornevan.android.databinding.MessageListItemMyLocationBindingImpl;
import com.dornevan.android.databinding.MessageListItemMyPrivateBindingImpl;
import com.dornevan.android.databinding.MessageListItemMyVideoBindingImpl;
import com.dornevan.android.databinding.MessageListItemMyVoiceBindingImpl;
import com.dornevan.android.databinding.MessageListItemOpponentBindingImpl;
import com.dornevan.android.databinding.MessageListItemOpponentImageBindingImpl;
import com.dornevan.android.databinding.MessageListItemOpponentLocationBindingImpl;
import com.dornevan.android.databinding.MessageListItemOpponentPrivateBindingImpl;
import com.dornevan.android.databinding.MessageListItemOpponentVideoBindingImpl;
import com.dornevan.android.databinding.MessageListItemOpponentVoiceBindingImpl;
import com.dornevan.android.databinding.MessageListItemOpponetDocumentBindingImpl;
import com.dornevan.android.databinding.ShareListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every method reads only the static tables, so any number of instances
 * behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout; each code must be unique and match one case in
   * the switch below.
   */
  private static final int LAYOUT_ACTIVITYMYPROFILE = 1;

  private static final int LAYOUT_BLOCKEDLISTITEM = 2;

  private static final int LAYOUT_CHATLISTITEM = 3;

  private static final int LAYOUT_CONTACTCHOOSERLISTITEM = 4;

  private static final int LAYOUT_CONTACTLISTITEM = 5;

  private static final int LAYOUT_FRAGMENTSETTINGS = 6;

  private static final int LAYOUT_HISTORYLISTITEM = 7;

  private static final int LAYOUT_MEMBERLISTITEM = 8;

  private static final int LAYOUT_MESSAGEINFOLISTITEM = 9;

  private static final int LAYOUT_MESSAGELISTITEMMY = 10;

  private static final int LAYOUT_MESSAGELISTITEMMYDOCUMENT = 11;

  private static final int LAYOUT_MESSAGELISTITEMMYIMAGE = 12;

  private static final int LAYOUT_MESSAGELISTITEMMYLOCATION = 13;

  private static final int LAYOUT_MESSAGELISTITEMMYPRIVATE = 14;

  private static final int LAYOUT_MESSAGELISTITEMMYVIDEO = 15;

  private static final int LAYOUT_MESSAGELISTITEMMYVOICE = 16;

  private static final int LAYOUT_MESSAGELISTITEMOPPONENT = 17;

  private static final int LAYOUT_MESSAGELISTITEMOPPONENTIMAGE = 18;

  private static final int LAYOUT_MESSAGELISTITEMOPPONENTLOCATION = 19;

  private static final int LAYOUT_MESSAGELISTITEMOPPONENTPRIVATE = 20;

  private static final int LAYOUT_MESSAGELISTITEMOPPONENTVIDEO = 21;

  private static final int LAYOUT_MESSAGELISTITEMOPPONENTVOICE = 22;

  private static final int LAYOUT_MESSAGELISTITEMOPPONETDOCUMENT = 23;

  /**
   * The highest code, 24, equals the number of layouts and the capacity hint given to both layout
   * tables.
   */
  private static final int LAYOUT_SHARELISTITEM = 24;

  /**
   * Keys are R.layout resource ids and values are the local codes above; a layout missing from
   * this table makes getDataBinder return null for it even if a switch case exists.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each put pairs one layout resource with its code; adding a layout needs a constant, an entry
    // here, a switch case with its tag string and an entry in InnerLayoutIdLookup, all kept in
    // step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_profile, LAYOUT_ACTIVITYMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blocked_list_item, LAYOUT_BLOCKEDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_list_item, LAYOUT_CHATLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_chooser_list_item, LAYOUT_CONTACTCHOOSERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_list_item, LAYOUT_CONTACTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_list_item, LAYOUT_HISTORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_list_item, LAYOUT_MEMBERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_info_list_item, LAYOUT_MESSAGEINFOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_item_my, LAYOUT_MESSAGELISTITEMMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_item_my_document, LAYOUT_MESSAGELISTITEMMYDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_item_my_image, LAYOUT_MESSAGELISTITEMMYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_item_my_location, LAYOUT_MESSAGELISTITEMMYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_item_my_private, LAYOUT_MESSAGELISTITEMMYPRIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_item_my_video, LAYOUT_MESSAGELISTITEMMYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_item_my_voice, LAYOUT_MESSAGELISTITEMMYVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_item_opponent, LAYOUT_MESSAGELISTITEMOPPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_item_opponent_image, LAYOUT_MESSAGELISTITEMOPPONENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_item_opponent_location, LAYOUT_MESSAGELISTITEMOPPONENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_item_opponent_private, LAYOUT_MESSAGELISTITEMOPPONENTPRIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_item_opponent_video, LAYOUT_MESSAGELISTITEMOPPONENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_item_opponent_voice, LAYOUT_MESSAGELISTITEMOPPONENTVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_list_item_opponet_document, LAYOUT_MESSAGELISTITEMOPPONETDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_list_item, LAYOUT_SHARELISTITEM);
  }

  /**
   * Builds the binding for a single root view. It resolves the layout to its local code, requires
   * a non-null tag on the view, then constructs the binding only when the tag equals the expected
   * string for that layout. For example, R.layout.chat_list_item resolves to 3, case
   * LAYOUT_CHATLISTITEM tests the tag against "layout/chat_list_item_0", and a match yields a new
   * ChatListItemBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table yields 0 here, which fails the check below and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Known layouts always map to a positive code, so this test separates a hit from the lookup's
    // default of 0.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of unknown layouts may carry no tag
      // without error.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails here with a RuntimeException instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every code from 1 to 24 has a case, and every case either returns or throws, so no code in
      // the table leaves the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMYPROFILE: {
          // The equals call is made on the string literal, so a tag of another type, such as an
          // Integer, compares false and reaches the throw instead of failing on a cast.
          if ("layout/activity_my_profile_0".equals(tag)) {
            return new ActivityMyProfileBindingImpl(component, view);
          }
          // The message names the layout and shows the tag actually received, which identifies the
          // view that carries a mismatched tag.
          throw new IllegalArgumentException("The tag for activity_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOCKEDLISTITEM: {
          if ("layout/blocked_list_item_0".equals(tag)) {
            return new BlockedListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blocked_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATLISTITEM: {
          if ("layout/chat_list_item_0".equals(tag)) {
            return new ChatListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTCHOOSERLISTITEM: {
          if ("layout/contact_chooser_list_item_0".equals(tag)) {
            return new ContactChooserListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_chooser_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTLISTITEM: {
          if ("layout/contact_list_item_0".equals(tag)) {
            return new ContactListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYLISTITEM: {
          if ("layout/history_list_item_0".equals(tag)) {
            return new HistoryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERLISTITEM: {
          if ("layout/member_list_item_0".equals(tag)) {
            return new MemberListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEINFOLISTITEM: {
          if ("layout/message_info_list_item_0".equals(tag)) {
            return new MessageInfoListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_info_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGELISTITEMMY: {
          if ("layout/message_list_item_my_0".equals(tag)) {
            return new MessageListItemMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_item_my is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGELISTITEMMYDOCUMENT: {
          if ("layout/message_list_item_my_document_0".equals(tag)) {
            return new MessageListItemMyDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_item_my_document is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGELISTITEMMYIMAGE: {
          if ("layout/message_list_item_my_image_0".equals(tag)) {
            return new MessageListItemMyImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_item_my_image is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGELISTITEMMYLOCATION: {
          if ("layout/message_list_item_my_location_0".equals(tag)) {
            return new MessageListItemMyLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_item_my_location is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGELISTITEMMYPRIVATE: {
          if ("layout/message_list_item_my_private_0".equals(tag)) {
            return new MessageListItemMyPrivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_item_my_private is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGELISTITEMMYVIDEO: {
          if ("layout/message_list_item_my_video_0".equals(tag)) {
            return new MessageListItemMyVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_item_my_video is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGELISTITEMMYVOICE: {
          if ("layout/message_list_item_my_voice_0".equals(tag)) {
            return new MessageListItemMyVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_item_my_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGELISTITEMOPPONENT: {
          if ("layout/message_list_item_opponent_0".equals(tag)) {
            return new MessageListItemOpponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_item_opponent is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGELISTITEMOPPONENTIMAGE: {
          if ("layout/message_list_item_opponent_image_0".equals(tag)) {
            return new MessageListItemOpponentImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_item_opponent_image is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGELISTITEMOPPONENTLOCATION: {
          if ("layout/message_list_item_opponent_location_0".equals(tag)) {
            return new MessageListItemOpponentLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_item_opponent_location is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGELISTITEMOPPONENTPRIVATE: {
          if ("layout/message_list_item_opponent_private_0".equals(tag)) {
            return new MessageListItemOpponentPrivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_item_opponent_private is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGELISTITEMOPPONENTVIDEO: {
          if ("layout/message_list_item_opponent_video_0".equals(tag)) {
            return new MessageListItemOpponentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_item_opponent_video is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGELISTITEMOPPONENTVOICE: {
          if ("layout/message_list_item_opponent_voice_0".equals(tag)) {
            return new MessageListItemOpponentVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_item_opponent_voice is invalid. Received: " + tag);
        }
        // The tag string, resource name and binding class in this case share one spelling;
        // renaming any of them means changing all three together with the matching
        // InnerLayoutIdLookup entry.
        case  LAYOUT_MESSAGELISTITEMOPPONETDOCUMENT: {
          if ("layout/message_list_item_opponet_document_0".equals(tag)) {
            return new MessageListItemOpponetDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_item_opponet_document is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARELISTITEM: {
          if ("layout/share_list_item_0".equals(tag)) {
            return new ShareListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Handles a layout whose binding spans several root views. It returns null for a null or empty
   * array and checks only the first view's tag for a known layout. No case here builds a binding,
   * so each path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no first view to read a tag from, so it returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on later views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a view tag back into its layout resource id, the inverse of the tag checks in
   * getDataBinder; for example, "layout/share_list_item_0" gives R.layout.share_list_item.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as an unrecognised tag.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys runs the static initializer of InnerLayoutIdLookup, so all 24
    // entries are present before this get.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present; a missing tag maps to 0 and never to a null
    // Integer.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the field name for a binding id from 0 to 11; for example, 8 gives "message" and 0
   * gives "_all". Any other id gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one relies on: a single fresh instance of the base adapters mapper from
   * the data binding library, in a new list on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the one mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in its own class, so the table is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 12 matches the twelve entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Keys run from 0 through 11 with no gaps, and after "_all" the names are in alphabetical
      // order; an id used by a binding must appear here for its name to resolve.
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "contact");
      sKeys.put(3, "dialog");
      sKeys.put(4, "history");
      sKeys.put(5, "infoVisibility");
      sKeys.put(6, "isSelected");
      sKeys.put(7, "isUnlocked");
      sKeys.put(8, "message");
      sKeys.put(9, "needToShowTime");
      sKeys.put(10, "showAdminFeatures");
      sKeys.put(11, "translateVisible");
    }
  }

  /**
   * Maps each expected tag string to its layout resource id; the keys must match the literals
   * tested in getDataBinder exactly, or getLayoutId and getDataBinder would disagree about a
   * layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 24 matches the number of entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Every key has the form "layout/<resource name>_0" used by the switch, and no two keys
      // share a layout.
      sKeys.put("layout/activity_my_profile_0", R.layout.activity_my_profile);
      sKeys.put("layout/blocked_list_item_0", R.layout.blocked_list_item);
      sKeys.put("layout/chat_list_item_0", R.layout.chat_list_item);
      sKeys.put("layout/contact_chooser_list_item_0", R.layout.contact_chooser_list_item);
      sKeys.put("layout/contact_list_item_0", R.layout.contact_list_item);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/history_list_item_0", R.layout.history_list_item);
      sKeys.put("layout/member_list_item_0", R.layout.member_list_item);
      sKeys.put("layout/message_info_list_item_0", R.layout.message_info_list_item);
      sKeys.put("layout/message_list_item_my_0", R.layout.message_list_item_my);
      sKeys.put("layout/message_list_item_my_document_0", R.layout.message_list_item_my_document);
      sKeys.put("layout/message_list_item_my_image_0", R.layout.message_list_item_my_image);
      sKeys.put("layout/message_list_item_my_location_0", R.layout.message_list_item_my_location);
      sKeys.put("layout/message_list_item_my_private_0", R.layout.message_list_item_my_private);
      sKeys.put("layout/message_list_item_my_video_0", R.layout.message_list_item_my_video);
      sKeys.put("layout/message_list_item_my_voice_0", R.layout.message_list_item_my_voice);
      sKeys.put("layout/message_list_item_opponent_0", R.layout.message_list_item_opponent);
      sKeys.put("layout/message_list_item_opponent_image_0", R.layout.message_list_item_opponent_image);
      sKeys.put("layout/message_list_item_opponent_location_0", R.layout.message_list_item_opponent_location);
      sKeys.put("layout/message_list_item_opponent_private_0", R.layout.message_list_item_opponent_private);
      sKeys.put("layout/message_list_item_opponent_video_0", R.layout.message_list_item_opponent_video);
      sKeys.put("layout/message_list_item_opponent_voice_0", R.layout.message_list_item_opponent_voice);
      sKeys.put("layout/message_list_item_opponet_document_0", R.layout.message_list_item_opponet_document);
      sKeys.put("layout/share_list_item_0", R.layout.share_list_item);
    }
  }
}
