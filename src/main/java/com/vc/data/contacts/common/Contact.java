/*
 * Holds one address-book contact: a numeric id fixed at creation, a display name, a photo id and
 * URIs, a lookup key, an optional Group, a has-phone flag, and sets of emails and phone numbers.
 * The string setters parse their input and keep the old value when the input is empty or does not
 * parse. clone() copies both sets and the group, so the copy's collections change independently.
 * equals and hashCode treat contacts as equal by id, and compare one phone number only when both
 * contacts are flagged as having a phone.
 */
package com.vc.data.contacts.common;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Iterator;

public class Contact implements Cloneable {
	
	private final boolean PRINT_LOG = false;
	private final long mId;
	private String mDisplayName;
    private Long mPhotoId;
    private String mLookupKey;
    private Uri mPhotoUri;
    private Uri mPhotoThumbnailUri;
    private Group mGroup;
    private boolean mHasPhoneNumber;
    /**
     * These are sets, so the same address added twice is stored once; the add methods skip null or
     * empty strings.
     */
    private HashSet<String> mEmailList;
    private HashSet<String> mPhoneNumberList;
	
	public Contact(long id ) {
		mEmailList = new HashSet<String>();
		mPhoneNumberList = new HashSet<String>();
		mId = id;
	}
	public Contact(final String id) {
		mEmailList = new HashSet<String>();
		mPhoneNumberList = new HashSet<String>();
		// Throws NumberFormatException when the text is not a valid long.
		mId = Long.parseLong(id);
	}
	public long getId() {
		return mId;
	}
    public String getDisplayName() {
		return mDisplayName;
	}
	public void setDisplayName(final String p_displayName) {
		mDisplayName = p_displayName;
	}
	public Long getPhotoId() {
		return mPhotoId;
	}
	public void setPhotoId(final Long p_photo_id) {
		mPhotoId = p_photo_id;
	}
	public Uri getPhotoUri() {
		return mPhotoUri;
	}
	public void setPhotoUri(final Uri p_photoUri) {
		mPhotoUri = p_photoUri;
	}
	public Uri getPhotoThumbnailUri() {
		return mPhotoThumbnailUri;
	}
	public void setPhotoThumbnailUri(final Uri p_photoThumbnailUri) {
		mPhotoThumbnailUri = p_photoThumbnailUri;
	}
	
    public Group getGroup() {
        return mGroup;
    }


    public void setGroup(Group group) {
        this.mGroup = group;
    }


    public boolean hasPhoneNumber() {
        return mHasPhoneNumber;
    }
    
    public void setHasPhoneNumber(final boolean hasPhoneNumber) {
        this.mHasPhoneNumber = hasPhoneNumber;
    }   

	/**
	 * Null or empty text leaves the current photo id; text that does not parse is printed as a
	 * stack trace and also leaves it unchanged.
	 */
	public void setPhotoId(final String photoIdStr) {
		if (!TextUtils.isEmpty(photoIdStr)) {
			try {
				mPhotoId = Long.parseLong(photoIdStr);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}	
	/**
	 * Null or empty text keeps the previous URI.
	 */
	public void setPhotoUri(final String photoUriStr) {
		if (!TextUtils.isEmpty(photoUriStr)) {
			try {
				mPhotoUri = Uri.parse(photoUriStr);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}	
	public void setPhotoThumbnailUri(final String photoThumbnailUriStr) {
		if (!TextUtils.isEmpty(photoThumbnailUriStr)) {
			try {
				mPhotoThumbnailUri = Uri.parse(photoThumbnailUriStr);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}	
	
	public void addEmail(final String email) {
		if (!TextUtils.isEmpty(email)) {
			mEmailList.add(email);
		}
	}
	public void addPhoneNumber(final String phone) {
		if (!TextUtils.isEmpty(phone)) {
			mPhoneNumberList.add(phone);
		}
	}
		
	/**
	 * Returns the live set, so changes made by the caller alter this contact.
	 */
	public HashSet<String> getEmailList() {
		return mEmailList;
	}
	
	public HashSet<String> getPhoneNumberList() {
		return mPhoneNumberList;
	}
	
	public String getSinglePhoneNumber() {
		// HashSet iteration order is unspecified, so with several numbers the one returned does
		// not follow insertion order. An empty set gives an empty string.
		final Iterator<String> it = mPhoneNumberList.iterator();
        if (it.hasNext()) {
            return it.next();
        }
        return "";
	}


    public void setLookupKey(final String lookupKey) {
        this.mLookupKey = lookupKey;
    }
    
	
	public String getLookupKey() {
        return mLookupKey;
    }
    
    public void clearPhones() {
        mPhoneNumberList.clear();
    }
    
    /**
     * The set clones are shallow, which suffices because their elements are strings; Group.clone
     * also copies the group's contact id set.
     */
    @Override
    public Contact clone() {
        Contact result = new Contact(mId);
        result.mDisplayName = mDisplayName;
        result.mEmailList =  (HashSet<String>) mEmailList.clone();
        if (mGroup!=null) {
            result.mGroup = (Group) mGroup.clone();
        }
        result.mHasPhoneNumber = mHasPhoneNumber;
        result.mPhoneNumberList = (HashSet<String>) mPhoneNumberList.clone();
        result.mPhotoId = mPhotoId;
        result.mPhotoThumbnailUri = mPhotoThumbnailUri;
        result.mPhotoUri = mPhotoUri;
        result.mLookupKey = mLookupKey;
        return result;
    }
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("Contact:\n");
		sb.append("\tid:").append(mId).append("\n");
		sb.append("\tdisplayName:").append(mDisplayName).append("\n");
		sb.append("\tphotoId:").append(mPhotoId).append("\n");
		sb.append("\tphotoUri:").append(mPhotoUri).append("\n");
		sb.append("\tphotoThumbnailUri:").append(mPhotoThumbnailUri).append("\n");
		sb.append("\tgroup:").append(mGroup).append("\n");
		sb.append("\thasPhoneNumber:").append(mHasPhoneNumber).append("\n");
		sb.append("\tlookupKey:").append(mLookupKey).append("\n");
		sb.append("\temails(").append(mEmailList.size()).append("):\n");
		{
            Iterator<String> i = mEmailList.iterator();
            while (i.hasNext()) {
                String email = i.next();
                sb.append("\t\t").append(email).append("\n");
            }
		}
		sb.append("\tphoneNumbers(").append(mPhoneNumberList.size()).append("):\n");
		{
            Iterator<String> i = mPhoneNumberList.iterator();
            while (i.hasNext()) {
                String pnoneNumber = i.next();
                sb.append("\t\t").append(pnoneNumber).append("\n");
            }
		}
		
		return sb.toString();
	}
	/**
	 * 
	 * Check equal object id and phone number
     */
	@Override
	public boolean equals(final Object o) {
	    boolean result = false;
	    if (!(o instanceof Contact)) {
            return result;
	    }
	    // Contacts with different ids are never equal.
	    if (((Contact)o).getId() != this.getId()) {
	        return result;
	    }
	    // Phones are compared only when both flags are set. For example, two contacts with the
	    // same id, one flagged with a phone and one not, are equal. The comparison uses
	    // getSinglePhoneNumber, so with several numbers the result follows each set's iteration
	    // order.
	    if (this.hasPhoneNumber() && ((Contact)o).hasPhoneNumber()) {
            final String s = this.getSinglePhoneNumber();
            if (!s.equals(((Contact)o).getSinglePhoneNumber())) {
                return result;
            }
	    }
        return true;
	}
	@Override
	public int hashCode() {
	    // Example: id 5 gives 5. The display name and the phone number stay out: equals does not
	    // compare the name, and a contact not flagged as having a phone equals one with the same id that is.
	    int result = 1;
	    if (mId != 0) {
	        // The cast keeps only the low 32 bits of the id; an id of 0 keeps the initial 1.
	        result = (int) mId;
	    }
	    return result;
	}
	

}
