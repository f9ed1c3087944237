/*
 * Gives typed access to the seventeen required child views of the activity_edit_contact layout,
 * with the root kept for getRoot. The inflate overloads build the tree and pass its root to bind.
 * bind finds each child by id through a chain of nested null checks, where each check runs only if
 * the one before it succeeded. Only when every lookup succeeds does bind call the private
 * constructor. The first miss ends the chain and throws a NullPointerException naming that id, so
 * an instance never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import com.solvetor.secondsms.R;

/**
 * A view binding is used to generate classes that contain direct references to the view that have an ID as the strongly typed views.
 */
public final class EditContactBinding
{
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout root;
    public final MaterialTextView addNumberBtn;
    /**
     * Found by id under the root, so it is a separate view from the root field even though both
     * are ConstraintLayouts.
     */
    public final ConstraintLayout constraintLayout;
    public final ImageView contactPhoto;
    public final MaterialCardView contactPhotoLyt;
    public final MaterialTextView deleteContactBtn;
    public final ImageView deleteNumberBtn;
    public final AppCompatEditText firstName;
    public final ImageView galleryBtn;
    public final AppCompatEditText lastName;
    public final LinearLayout nameLyt;
    public final AppCompatEditText newNumber;
    public final AppCompatEditText newNumberDesc;
    public final LinearLayout newNumberLyt;
    public final RecyclerView numbers;
    public final ImageView removePhoto;
    public final MaterialTextView saveBtn;
    public final MaterialToolbar toolbar;

    /**
     * Called only from bind, after every lookup has returned non-null.
     */
    private EditContactBinding
    (
            ConstraintLayout root, 
            MaterialTextView addNumberBtn, 
            ConstraintLayout constraintLayout, 
            ImageView contactPhoto, 
            MaterialCardView contactPhotoLyt, 
            MaterialTextView deleteContactBtn, 
            ImageView deleteNumberBtn, 
            AppCompatEditText firstName, 
            ImageView galleryBtn,
            AppCompatEditText lastName, 
            LinearLayout nameLyt, 
            AppCompatEditText newNumber, 
            AppCompatEditText newNumberDesc, 
            LinearLayout newNumberLyt,
            RecyclerView numbers, 
            ImageView removePhoto, 
            MaterialTextView saveBtn, 
            MaterialToolbar toolbar
    ) 
    {
        this.root = root;
        this.addNumberBtn = addNumberBtn;
        this.constraintLayout = constraintLayout;
        this.contactPhoto = contactPhoto;
        this.contactPhotoLyt = contactPhotoLyt;
        this.deleteContactBtn = deleteContactBtn;
        this.deleteNumberBtn = deleteNumberBtn;
        this.firstName = firstName;
        this.galleryBtn = galleryBtn;
        this.lastName = lastName;
        this.nameLyt = nameLyt;
        this.newNumber = newNumber;
        this.newNumberDesc = newNumberDesc;
        this.newNumberLyt = newNumberLyt;
        this.numbers = numbers;
        this.removePhoto = removePhoto;
        this.saveBtn = saveBtn;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same view object that bind received as rootView.
     */
    public ConstraintLayout getRoot() 
    {
        return root;
    }

    @NonNull
    public static EditContactBinding inflate(@NonNull LayoutInflater inflater) 
    {
        // Shortcut for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) 
    {
        // Attach stays false while parent is still passed, so the root can take the parent's
        // layout parameters. Attaching is left to addView, which throws if attachToParent is true
        // and parent is null.
        View root = inflater.inflate(R.layout.activity_edit_contact, parent, false);
        if (attachToParent) parent.addView(root);
        // bind runs the same checks whether or not the root was attached.
        return bind(root);
    }

    @NonNull
    public static EditContactBinding bind(@NonNull View rootView) 
    {
        // Set before every lookup so that the failure path can report exactly which view was
        // absent.
        int id;
        {
            // The lookup order fixes which view is reported when several are missing. If both
            // first_name and save_btn are absent, the message names first_name because it is
            // checked earlier.
            id = R.id.add_number_btn;
            MaterialTextView addNumberBtn = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (addNumberBtn != null) 
            {
                // A child ConstraintLayout found by id, separate from the root that is cast in the
                // constructor call below.
                id = R.id.constraint_layout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (constraintLayout != null) 
                {
                    id = R.id.contact_photo;
                    ImageView contactPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (contactPhoto != null) 
                    {
                        id = R.id.contact_photo_lyt;
                        MaterialCardView contactPhotoLyt = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                        if (contactPhotoLyt != null) 
                        {
                            // If a view under this id is not a MaterialTextView, the cast throws
                            // ClassCastException instead of the missing-view exception.
                            id = R.id.delete_contact_btn;
                            MaterialTextView deleteContactBtn = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                            if (deleteContactBtn != null) 
                            {
                                id = R.id.delete_number_btn;
                                ImageView deleteNumberBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (deleteNumberBtn != null) 
                                {
                                    // first_name and last_name are not adjacent checks;
                                    // gallery_btn sits between them, so a missing last_name is
                                    // reported only once gallery_btn has been found.
                                    id = R.id.first_name;
                                    AppCompatEditText firstName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                                    if (firstName != null) 
                                    {
                                        id = R.id.gallery_btn;
                                        ImageView galleryBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (galleryBtn != null) 
                                        {
                                            id = R.id.last_name;
                                            AppCompatEditText lastName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                                            if (lastName != null) 
                                            {
                                                id = R.id.name_lyt;
                                                LinearLayout nameLyt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (nameLyt != null) 
                                                {
                                                    // new_number, new_number_desc and new_number_lyt are
                                                    // checked in this order, so with all three absent
                                                    // the message names new_number.
                                                    id = R.id.new_number;
                                                    AppCompatEditText newNumber = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                                                    if (newNumber != null) 
                                                    {
                                                        id = R.id.new_number_desc;
                                                        AppCompatEditText newNumberDesc = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                                                        if (newNumberDesc != null) 
                                                        {
                                                            id = R.id.new_number_lyt;
                                                            LinearLayout newNumberLyt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (newNumberLyt != null) 
                                                            {
                                                                // numbers must exist as a RecyclerView even if it
                                                                // would show no rows; a null here fails the whole
                                                                // bind.
                                                                id = R.id.numbers;
                                                                RecyclerView numbers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                if (numbers != null) 
                                                                {
                                                                    id = R.id.remove_photo;
                                                                    ImageView removePhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (removePhoto != null) 
                                                                    {
                                                                        id = R.id.save_btn;
                                                                        MaterialTextView saveBtn = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (saveBtn != null) 
                                                                        {
                                                                            // The last check; reaching its body means all
                                                                            // seventeen children were found.
                                                                            id = R.id.toolbar;
                                                                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                                                            if (toolbar != null) 
                                                                            {
                                                                                // The root is cast only here, after every lookup has
                                                                                // succeeded. A root that is not a ConstraintLayout
                                                                                // therefore throws ClassCastException rather than
                                                                                // the missing-view exception.
                                                                                return new EditContactBinding((ConstraintLayout) rootView, addNumberBtn, constraintLayout, contactPhoto, contactPhotoLyt, deleteContactBtn, deleteNumberBtn, firstName, galleryBtn, lastName, nameLyt, newNumber, newNumberDesc, newNumberLyt, numbers, removePhoto, saveBtn, toolbar);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check, with id still holding that lookup's id. For example, if
        // only the toolbar is absent, the name ends with :id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined to the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
