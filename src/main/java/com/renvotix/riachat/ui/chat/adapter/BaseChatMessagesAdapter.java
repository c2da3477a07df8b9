/*
 * Binds chat rows for a list adapter: onBindViewHolder checks each holder's generated binding
 * class, and in two cases the item type, then wires what data binding leaves undone: links,
 * long-press copy, images, avatars and action buttons. Helper methods build child rows into
 * LinearLayoutCompat containers for fast questions, phones and adverts, clearing each container
 * first because a recycled holder keeps its earlier children. Images load through Picasso, and
 * each user action goes to one of the listener interfaces declared at the end, which the
 * constructors store. The Context is held weakly and read with get() whenever a string, color or
 * pixel size is needed.
 */
package com.renvotix.riachat.ui.chat.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.util.PatternsCompat;
import androidx.databinding.DataBindingUtil;

import com.renvotix.common.socket.SocketClient;
import com.renvotix.riachat.R;
import com.renvotix.riachat.core.adapter.BindingAdapter;
import com.renvotix.riachat.core.adapter.BindingHolder;
import com.renvotix.riachat.databinding.CallPhoneItemBinding;
import com.renvotix.riachat.databinding.ChatTemplateReceivedBinding;
import com.renvotix.riachat.databinding.ChatVideoCallStatusFromMeBinding;
import com.renvotix.riachat.databinding.ChatVideoCallStatusReceivedBinding;
import com.renvotix.riachat.databinding.FastQuestionTextItemBinding;
import com.renvotix.riachat.databinding.ItemChatFooterBinding;
import com.renvotix.riachat.databinding.ItemChatFromMeAdvsBinding;
import com.renvotix.riachat.databinding.ItemChatImageFromMeBinding;
import com.renvotix.riachat.databinding.ItemChatImageReceivedBinding;
import com.renvotix.riachat.databinding.ItemChatPhoneBinding;
import com.renvotix.riachat.databinding.ItemChatReceivedAdvBinding;
import com.renvotix.riachat.databinding.ItemExchangeAwaitsConfirmationIncomingBinding;
import com.renvotix.riachat.databinding.ItemExchangeAwaitsConfirmationOutgoingBinding;
import com.renvotix.riachat.databinding.ItemExchangeOfferFromBuyerIncomingBinding;
import com.renvotix.riachat.databinding.ItemExchangeOfferFromBuyerOutgoingBinding;
import com.renvotix.riachat.databinding.ItemFastQuestionsBinding;
import com.renvotix.riachat.databinding.ItemMessageFromMeBinding;
import com.renvotix.riachat.databinding.ItemMessageFromMePhoneBinding;
import com.renvotix.riachat.databinding.ItemMessageFromMeRiaLinkBinding;
import com.renvotix.riachat.databinding.ItemMessageFromMeWithForbiddenLinkBinding;
import com.renvotix.riachat.databinding.ItemMessageFromMeWithPhoneBinding;
import com.renvotix.riachat.databinding.ItemMessageReceivedAdvsBinding;
import com.renvotix.riachat.databinding.ItemReceivedAuctionMessageBinding;
import com.renvotix.riachat.databinding.ItemReceivedAuctionReplyMessageBinding;
import com.renvotix.riachat.databinding.ItemReceivedMessageBinding;
import com.renvotix.riachat.databinding.ItemReceivedMessagePhoneBinding;
import com.renvotix.riachat.databinding.ItemReceivedMessageWithPhoneBinding;
import com.renvotix.riachat.databinding.StatusUserResponseRateBinding;
import com.renvotix.riachat.response.chattempmsg.ChatTemplateMsg;
import com.renvotix.riachat.response.chattempmsg.Element;
import com.renvotix.riachat.response.messages.Advs;
import com.renvotix.riachat.response.messages.Form;
import com.renvotix.riachat.response.messages.Question;
import com.renvotix.riachat.ui.chat.viewmodel.ChatAdvsViewModel;
import com.renvotix.riachat.ui.chat.viewmodel.ChatFooterViewModel;
import com.renvotix.riachat.ui.chat.viewmodel.ChatItemViewModel;
import com.renvotix.riachat.ui.chat.viewmodel.ChatPhoneViewModel;
import com.renvotix.riachat.ui.chat.viewmodel.FastQuestionViewModel;
import com.renvotix.riachat.util.BitmapTransform;
import com.renvotix.riachat.util.ChatCircleTransformation;
import com.renvotix.riachat.util.ChatTempateMessageFactoryKt;
import com.renvotix.riachat.util.ChatTextViewLinkHandler;
import com.renvotix.riachat.util.ExtensionsKt;
import com.renvotix.riachat.util.ScreenUtil;
import com.renvotix.riachat.util.TemplateMsgListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Adapter over ChatItem values; view models are looked up with getItems().get(position), so each
 * helper must receive the position of the item currently being bound.
 */
public class BaseChatMessagesAdapter extends BindingAdapter<ChatItem> {

	/**
	 * Receives either an advert id or an image URL or path when a picture in a row is tapped;
	 * setImageClickListener decides which.
	 */
	private OnImageClick onImageClick;
	private OnFastQuestionClick onFastQuestionClickCallback;
	private OnLinkClick onLinkClickCallback;
	/**
	 * Set only by the longer constructor; used by the phone rows and the trailing cancel row that
	 * addPhonesToContainer builds.
	 */
	private onPhoneContainerClick onPhoneClickCallback;
	private OnFooterClick onFooterClickCallback;
	/**
	 * Passed to the template factory for every element of a template message; set only by the
	 * longer constructor.
	 */
	private TemplateMsgListener templateMsgListener;
	/**
	 * Weak so the adapter does not keep the Context alive by itself; every use calls get() at that
	 * moment.
	 */
	private WeakReference<Context> context;
	private OnTextLongClick onTextLongClick;
	private OnCallBackClick onCallBackClick;
	private OnAuctionClick onAuctionClick;
	private OnExchangeClick onExchangeClick;

	/**
	 * Full constructor for screens that also need phone rows and template messages.
	 */
	public BaseChatMessagesAdapter(Context context, OnLinkClick onLinkClick, OnImageClick onImageClick,
								   OnFastQuestionClick onFastQuestionClick, OnFooterClick onFooterClick,
								   onPhoneContainerClick onPhoneClick, OnTextLongClick onTextLongClick,
								   OnCallBackClick onCallBackClick, OnAuctionClick onAuctionClick, OnExchangeClick onExchangeClick,
								   TemplateMsgListener templateMsgListener) {
		// Delegates the shared callbacks first, so the two extra fields set below are the only
		// difference between the constructors.
		this(context, onLinkClick, onImageClick, onFastQuestionClick, onFooterClick, onTextLongClick, onCallBackClick, onAuctionClick, onExchangeClick);
		this.onPhoneClickCallback = onPhoneClick;
		this.templateMsgListener = templateMsgListener;
	}

	/**
	 * Shorter constructor; onPhoneClickCallback and templateMsgListener stay null, so it suits
	 * lists without phone or template rows.
	 */
	public BaseChatMessagesAdapter(Context context, OnLinkClick onLinkClick, OnImageClick onImageClick,
								   OnFastQuestionClick onFastQuestionClick, OnFooterClick onFooterClick,
								   OnTextLongClick onTextLongClick, OnCallBackClick onCallBackClick, OnAuctionClick onAuctionClick, OnExchangeClick onExchangeClick) {
		// Only a weak reference is kept, so the adapter does not extend the Context's lifetime.
		this.context = new WeakReference<>(context);
		this.onFastQuestionClickCallback = onFastQuestionClick;
		this.onImageClick = onImageClick;
		this.onLinkClickCallback = onLinkClick;
		this.onFooterClickCallback = onFooterClick;
		this.onTextLongClick = onTextLongClick;
		this.onCallBackClick = onCallBackClick;
		this.onAuctionClick = onAuctionClick;
		this.onExchangeClick = onExchangeClick;
	}

	/**
	 * Every block below tests its own binding type with a separate if, not else-if, so a new row
	 * type needs its own block and cannot rely on an earlier block having run.
	 */
	@Override
	public void onBindViewHolder(BindingHolder holder, int position) {
		// The base bind runs first; later blocks, such as the forbidden-link one, read text back
		// from the views and depend on it having been set here.
		super.onBindViewHolder(holder, position);

		// Fast-question rows rebuild their full child list on each bind from the item's questions
		// and action forms.
		if (holder.binding instanceof ItemFastQuestionsBinding) {
			ChatItemViewModel viewModel = getItems().get(position).getViewModel();
			LinearLayoutCompat container = (((ItemFastQuestionsBinding) holder.binding).fastQuestionContainer);
			addQuestionToContainer(viewModel.fastQuestions, viewModel.getActionForms(), container);
		}

		// The answer-duration text is copied straight from the item's view model.
		if (holder.binding instanceof StatusUserResponseRateBinding) {
			ChatItemViewModel viewModel = getItems().get(position).getViewModel();
			TextView durationText = (((StatusUserResponseRateBinding) holder.binding).userAnswerDuration);
			durationText.setText(viewModel.getAnswerDuration());
		}

		if (holder.binding instanceof ItemChatPhoneBinding) {
			ChatItemViewModel viewModel = getItems().get(position).getViewModel();
			LinearLayoutCompat container = (((ItemChatPhoneBinding) holder.binding).phonesContainer);
			addPhonesToContainer(viewModel.phones, container);
		}

		// Template messages keep their layout as JSON in the message text; it is parsed with the
		// socket client's shared Gson on every bind and drives background, corners and child
		// views.
		if (holder.binding instanceof ChatTemplateReceivedBinding) {
			ChatItemViewModel viewModel = getItems().get(position).getViewModel();

			ChatTemplateMsg chatTemplateMsg = SocketClient.INSTANCE.getGson()
					.fromJson(viewModel.getMessageText(), ChatTemplateMsg.class);
			ChatTemplateReceivedBinding binding = (ChatTemplateReceivedBinding) holder.binding;

			// Removes children left by an earlier item, because the holder may be recycled and
			// addView below only appends.
			binding.rootContainer.removeAllViews();

			// A background is applied only when the string is non-null; Color.parseColor needs a
			// form such as "#RRGGBB" or a known color name and throws IllegalArgumentException for
			// anything else.
			if (chatTemplateMsg.getAttr().getBackg() != null) {
				ExtensionsKt.overrideColor(
						binding.rootContainer.getBackground(),
						Color.parseColor(chatTemplateMsg.getAttr().getBackg())
				);
			}

			ChatTempateMessageFactoryKt.updateCornerRadius(binding.rootContainer, chatTemplateMsg.getAttr());

			// Each element yields at most one child, added in element order; when the factory
			// returns null that element gets no view and no margin update.
			for (Element element : chatTemplateMsg.getElements()) {

				View child = ChatTempateMessageFactoryKt.createTemplateMsg(binding.rootContainer.getContext(), element, templateMsgListener);

				if (child != null) {
					// The avatar loads inside the loop once for each non-null child: three
					// drawable elements load it three times, and none leaves it unloaded.
					loadAvatar(binding.chatAvatar, position);
					binding.rootContainer.addView(child);
					ChatTempateMessageFactoryKt.updateMargins(child, element.getAttr());
				}
			}

		}

		if (holder.binding instanceof ItemReceivedMessageBinding) {

			AppCompatImageView imageView = ((ItemReceivedMessageBinding) holder.binding).chatAvatar;
			AppCompatTextView ownMessageTextView = ((ItemReceivedMessageBinding) holder.binding).tvOwnMessage;
			// The long press sends the view's full current text to the listener and returns true,
			// which consumes the event.
			ownMessageTextView.setOnLongClickListener(v -> {
				onTextLongClick.onTextLongClick(ownMessageTextView.getText().toString());
				return true;
			});

			// Turning selection off and then back on reapplies the selectable setup, which
			// includes focus and the text movement method, on a holder that may be recycled.
			ownMessageTextView.setTextIsSelectable(false);
			ownMessageTextView.setTextIsSelectable(true);
			loadAvatar(imageView, position);
		}

		// Own plain messages: long-press copy plus phone, URL and e-mail links that report taps
		// through the link callback.
		if (holder.binding instanceof ItemMessageFromMeBinding) {
			AppCompatTextView ownMessageTextView = ((ItemMessageFromMeBinding) holder.binding).tvOwnMessage;
			ownMessageTextView.setOnLongClickListener(v -> {
				onTextLongClick.onTextLongClick(ownMessageTextView.getText().toString());
				return true;
			});
			// The patterns are compiled on every bind. Each Linkify call adds its own spans, and
			// the empty scheme keeps the matched text unchanged as the URL, so a matched address
			// opens exactly as it was written.
			String phoneNumberRegex = "([+]?3\\d{1}[\\W]?)?[(]?[0][\\W]?[1-9]{1}\\d{1}[)]?[\\W]?\\d{1}[\\W]?\\d{1,2}[\\W]?\\d{2}[\\W]?\\d{2,3}";
			String URLRegex = "\\b(https?)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
			Pattern phoneNumber = Pattern.compile(phoneNumberRegex);
			Pattern pattern = Pattern.compile(URLRegex);
			Linkify.addLinks(ownMessageTextView, phoneNumber, "");
			Linkify.addLinks(ownMessageTextView, pattern, "");
			Linkify.addLinks(ownMessageTextView, PatternsCompat.EMAIL_ADDRESS, "");
			// The override forwards the URL of whichever linkified span was tapped to
			// onLinkClickCallback.
			ownMessageTextView.setMovementMethod(new ChatTextViewLinkHandler() {
				@Override
				public void onLinkClick(String url) {
					onLinkClickCallback.onLinkClick(url);
				}
			});
		}

		// Same linkifying as own plain messages, with a container of advert cards built from the
		// item's advs.
		if (holder.binding instanceof ItemMessageFromMeRiaLinkBinding) {
			AppCompatTextView ownMessageTextView = ((ItemMessageFromMeRiaLinkBinding) holder.binding).textMessage;
			ownMessageTextView.setOnLongClickListener(v -> {
				onTextLongClick.onTextLongClick(ownMessageTextView.getText().toString());
				return true;
			});
			String phoneNumberRegex = "([+]?3\\d{1}[\\W]?)?[(]?[0][\\W]?[1-9]{1}\\d{1}[)]?[\\W]?\\d{1}[\\W]?\\d{1,2}[\\W]?\\d{2}[\\W]?\\d{2,3}";
			String URLRegex = "\\b(https?)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
			Pattern phoneNumber = Pattern.compile(phoneNumberRegex);
			Pattern pattern = Pattern.compile(URLRegex);
			Linkify.addLinks(ownMessageTextView, phoneNumber, "");
			Linkify.addLinks(ownMessageTextView, pattern, "");
			Linkify.addLinks(ownMessageTextView, PatternsCompat.EMAIL_ADDRESS, "");

			ownMessageTextView.setMovementMethod(new ChatTextViewLinkHandler() {
				@Override
				public void onLinkClick(String url) {
					onLinkClickCallback.onLinkClick(url);
				}
			});
			// The view model is fetched only here, because the link setup above works on the view
			// alone.
			ChatItemViewModel viewModel = getItems().get(position).getViewModel();
			LinearLayoutCompat container = (((ItemMessageFromMeRiaLinkBinding) holder.binding).advsContainer);
			addAdvsToContainer(viewModel.advs, container);
		}

		// A tap on the whole text passes the displayed text, for example a phone number, to the
		// link callback as its URL.
		if (holder.binding instanceof ItemMessageFromMePhoneBinding) {
			AppCompatTextView textView = ((ItemMessageFromMePhoneBinding) holder.binding).tvOwnMessage;

			textView.setOnClickListener(v -> onLinkClickCallback.onLinkClick(textView.getText().toString()));
		}

		// The main text gets URL and e-mail links but no phone pattern, while tvPhoneNumber
		// forwards its own text to the link callback on tap.
		if (holder.binding instanceof ItemMessageFromMeWithPhoneBinding) {
			AppCompatTextView fakePhoneNumber = ((ItemMessageFromMeWithPhoneBinding) holder.binding).tvPhoneNumber;
			AppCompatTextView mainPhoneNumber = ((ItemMessageFromMeWithPhoneBinding) holder.binding).tvOwnMessage;
			mainPhoneNumber.setOnLongClickListener(v -> {
				onTextLongClick.onTextLongClick(mainPhoneNumber.getText().toString());
				return true;
			});
			String URLRegex = "\\b(https?)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";

			Pattern pattern = Pattern.compile(URLRegex);
			Linkify.addLinks(mainPhoneNumber, pattern, "");
			Linkify.addLinks(mainPhoneNumber, PatternsCompat.EMAIL_ADDRESS, "");
			mainPhoneNumber.setMovementMethod(new ChatTextViewLinkHandler() {
				@Override
				public void onLinkClick(String url) {
					onLinkClickCallback.onLinkClick(url);
				}
			});
			// The tap sends the number text exactly as displayed.
			fakePhoneNumber.setOnClickListener(v -> onLinkClickCallback.onLinkClick(fakePhoneNumber.getText().toString()));
		}

		// Received counterpart of the block above, wired in the same way.
		if (holder.binding instanceof ItemReceivedMessageWithPhoneBinding) {
			AppCompatTextView fakePhoneNumber = ((ItemReceivedMessageWithPhoneBinding) holder.binding).tvPhoneNumber;
			AppCompatTextView mainPhoneNumber = ((ItemReceivedMessageWithPhoneBinding) holder.binding).tvOwnMessage;
			mainPhoneNumber.setOnLongClickListener(v -> {
				onTextLongClick.onTextLongClick(mainPhoneNumber.getText().toString());
				return true;
			});
			String URLRegex = "\\b(https?)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";

			Pattern pattern = Pattern.compile(URLRegex);
			Linkify.addLinks(mainPhoneNumber, pattern, "");
			Linkify.addLinks(mainPhoneNumber, PatternsCompat.EMAIL_ADDRESS, "");
			mainPhoneNumber.setMovementMethod(new ChatTextViewLinkHandler() {
				@Override
				public void onLinkClick(String url) {
					onLinkClickCallback.onLinkClick(url);
				}
			});
			fakePhoneNumber.setOnClickListener(v -> onLinkClickCallback.onLinkClick(fakePhoneNumber.getText().toString()));
		}

		// Received messages with adverts: avatar, the three link patterns and the received-style
		// advert cards. No long-press handler is set here.
		if (holder.binding instanceof ItemMessageReceivedAdvsBinding) {
			loadAvatar(((ItemMessageReceivedAdvsBinding) holder.binding).chatAvatar, position);
			TextView ownMessageTextView = ((ItemMessageReceivedAdvsBinding) holder.binding).tvOwnMessage;
			String phoneNumberRegex = "([+]?3\\d{1}[\\W]?)?[(]?[0][\\W]?[1-9]{1}\\d{1}[)]?[\\W]?\\d{1}[\\W]?\\d{1,2}[\\W]?\\d{2}[\\W]?\\d{2,3}";
			String URLRegex = "\\b(https?)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
			Pattern phoneNumber = Pattern.compile(phoneNumberRegex);
			Pattern pattern = Pattern.compile(URLRegex);
			Linkify.addLinks(ownMessageTextView, phoneNumber, "");
			Linkify.addLinks(ownMessageTextView, pattern, "");
			Linkify.addLinks(ownMessageTextView, PatternsCompat.EMAIL_ADDRESS, "");

			ownMessageTextView.setMovementMethod(new ChatTextViewLinkHandler() {
				@Override
				public void onLinkClick(String url) {
					onLinkClickCallback.onLinkClick(url);
				}
			});
			// The adverts are rebuilt from the view model at the current position on each bind.
			ChatItemViewModel viewModel = getItems().get(position).getViewModel();
			LinearLayoutCompat container = (((ItemMessageReceivedAdvsBinding) holder.binding).advsContainer);
			addReceivedAdvsToContainer(viewModel.advs, container);
		}

		// Colors three fixed substrings of the already bound text. Each span ends at its start
		// plus that substring's length (7, 8 and 7 characters), so a first match at index 12
		// colors characters 12 through 18.
		if (holder.binding instanceof ItemMessageFromMeWithForbiddenLinkBinding) {
			AppCompatTextView tvOwnMessage = ((ItemMessageFromMeWithForbiddenLinkBinding) holder.binding).enterLinkFromRia;
			String originalText = tvOwnMessage.getText().toString();
			int indexRia = originalText.indexOf("RIA.com");
			int indexAuto = originalText.indexOf("AUTO.RIA");
			int indexDom = originalText.indexOf("DOM.RIA");
			int colorBlue = holder.itemView.getContext().getResources().getColor(R.color.chat_message_from_me_with_forbidden_link_blue);
			Spannable spannable = new SpannableString(originalText);
			spannable.setSpan(new ForegroundColorSpan(colorBlue), indexRia, indexRia + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.setSpan(new ForegroundColorSpan(colorBlue), indexAuto, indexAuto + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.setSpan(new ForegroundColorSpan(colorBlue), indexDom, indexDom + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// The spanned copy replaces the bound text, so the coloring has to be redone on every
			// bind.
			tvOwnMessage.setText(spannable);
		}

		// This check and the next test the item type, not the binding class, and cast directly, so
		// these item types must always be shown with ItemReceivedMessageBinding and
		// ItemReceivedMessagePhoneBinding.
		if (getItems().get(position).getItemType() == ChatItem.ITEM_MESSAGE_RECEIVED) {
			AppCompatTextView ownMessageTextView = ((ItemReceivedMessageBinding) holder.binding).tvOwnMessage;
			ownMessageTextView.setOnLongClickListener(v -> {
				onTextLongClick.onTextLongClick(ownMessageTextView.getText().toString());
				return true;
			});
			String phoneNumberRegex = "([+]?3\\d{1}[\\W]?)?[(]?[0][\\W]?[1-9]{1}\\d{1}[)]?[\\W]?\\d{1}[\\W]?\\d{1,2}[\\W]?\\d{2}[\\W]?\\d{2,3}";
			String URLRegex = "\\b(https?)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
			Pattern phoneNumber = Pattern.compile(phoneNumberRegex);
			Pattern pattern = Pattern.compile(URLRegex);
			Linkify.addLinks(ownMessageTextView, phoneNumber, "");
			Linkify.addLinks(ownMessageTextView, pattern, "");
			Linkify.addLinks(ownMessageTextView, PatternsCompat.EMAIL_ADDRESS, "");
			ownMessageTextView.setMovementMethod(new ChatTextViewLinkHandler() {
				@Override
				public void onLinkClick(String url) {
					onLinkClickCallback.onLinkClick(url);
				}
			});
		}

		// Same whole-text tap as own phone messages, applied to the received layout.
		if (getItems().get(position).getItemType() == ChatItem.ITEM_MESSAGE_RECEIVED_PHONE) {
			AppCompatTextView textView = ((ItemReceivedMessagePhoneBinding) holder.binding).tvOwnMessage;

			textView.setOnClickListener(v -> onLinkClickCallback.onLinkClick(textView.getText().toString()));
		}

		// Own image messages: tap handling and loading read the same view model, chosen by
		// position.
		if (holder.binding instanceof ItemChatImageFromMeBinding) {
			AppCompatImageView chatImage = ((ItemChatImageFromMeBinding) holder.binding).chatImage;
			ProgressBar pbOwnImageLoading = ((ItemChatImageFromMeBinding) holder.binding).pbOwnImageLoading;
			setImageClickListener(position, chatImage);
			loadImage(position, chatImage, pbOwnImageLoading);
		}

		// Received images load the same way and also show the sender's avatar.
		if (holder.binding instanceof ItemChatImageReceivedBinding) {
			AppCompatImageView chatImage = ((ItemChatImageReceivedBinding) holder.binding).chatImage;
			ProgressBar pbReceivedImageLoading = ((ItemChatImageReceivedBinding) holder.binding).pbReceivedImageLoading;
			setImageClickListener(position, chatImage);
			loadImage(position, chatImage, pbReceivedImageLoading);
			AppCompatImageView imageView = ((ItemChatImageReceivedBinding) holder.binding).chatAvatar;
			loadAvatar(imageView, position);
		}

		// The footer reads its view model from the binding itself, not from getItems().
		if (holder.binding instanceof ItemChatFooterBinding) {
			ChatFooterViewModel viewModel = ((ItemChatFooterBinding) holder.binding).getViewModel();
			// An empty or null photo URL loads the local no-photo drawable; otherwise that
			// drawable is the placeholder while loading and the fallback on error.
			if (TextUtils.isEmpty(viewModel.getAdvertPhotoUrl())) {
				Picasso.get()
						.load(R.drawable.img_no_photo)
						.into(((ItemChatFooterBinding) holder.binding).advertImage);
			} else {
				Picasso.get()
						.load(viewModel.getAdvertPhotoUrl())
						.error(R.drawable.img_no_photo)
						.placeholder(R.drawable.img_no_photo)
						.into(((ItemChatFooterBinding) holder.binding).advertImage);
			}

			// The click uses this bind's view model, so rebinding the holder with another item
			// installs a listener for the new advert.
			holder.binding.getRoot()
					.setOnClickListener(v -> onFooterClickCallback.onFooterClick(viewModel.getAdvertId(),
							viewModel.getAdvertUrl(),
							viewModel.getAdvertType()));
		}

		// Colors depend on the message type string: exactly "8.0" or "5.0" selects the isMissed
		// palette (white icons and text on the missed background), and any other value, including
		// "8", uses the default palette.
		if (holder.binding instanceof ChatVideoCallStatusReceivedBinding) {
			String typeMess = ((ChatVideoCallStatusReceivedBinding) holder.binding).getViewModel().getTypeMess();
			CardView videoCallStatusItem = ((ChatVideoCallStatusReceivedBinding) holder.binding).videoCallStatusItem;
			ImageView callStatusIcon = ((ChatVideoCallStatusReceivedBinding) holder.binding).callStatusIcon;
			ImageView videoCallStatusIcon = ((ChatVideoCallStatusReceivedBinding) holder.binding).videoCallStatusIcon;
			AppCompatTextView statusMessage = ((ChatVideoCallStatusReceivedBinding) holder.binding).statusMessage;
			TextView statusTime = ((ChatVideoCallStatusReceivedBinding) holder.binding).videoCallStatusTime;
			boolean isMissed = typeMess.equals("8.0") || typeMess.equals("5.0") ? true : false;
			// SRC_ATOP tints the icon's existing shape with the chosen color, keeping its
			// transparency.
			videoCallStatusIcon.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), isMissed ? android.R.color.white : R.color.chat_message_time_color), PorterDuff.Mode.SRC_ATOP);
			callStatusIcon.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), isMissed ? android.R.color.white : R.color.chat_message_time_color), PorterDuff.Mode.SRC_ATOP);
			videoCallStatusItem.setCardBackgroundColor(holder.itemView.getContext().getResources().getColor(isMissed ? R.color.video_chat_missed_background : R.color.color_background_dark));
			statusMessage.setTextColor(holder.itemView.getContext().getResources().getColor(isMissed ? android.R.color.white : R.color.chat_text_message_black));
			statusMessage.setText(statusMessage.getText());
			statusTime.setTextColor(holder.itemView.getContext().getResources().getColor(isMissed ? android.R.color.white : R.color.chat_text_message_black));

			// Any tap on a call-status row, received or own, calls onCallBackClick with no
			// arguments.
			holder.itemView.setOnClickListener(v -> onCallBackClick.onCallBackClick());
		}
		if (holder.binding instanceof ChatVideoCallStatusFromMeBinding) {
			holder.itemView.setOnClickListener(v -> onCallBackClick.onCallBackClick());
		}
		if (holder.binding instanceof ItemReceivedAuctionMessageBinding) {
			// The button listeners below capture this view model, so each click reports the item
			// bound when the listener was set.
			ChatItemViewModel viewModel = getItems().get(position).getViewModel();
			loadAvatar(((ItemReceivedAuctionMessageBinding) holder.binding).chatAvatar, position);

			// Only type "41" shows the update-bargaining button; otherwise it is set to GONE so a
			// recycled row does not keep a stale visible button.
			if (viewModel.getTypeMess().equals("41")) {
				((ItemReceivedAuctionMessageBinding) holder.binding).buttonUpdateBargaining.setVisibility(View.VISIBLE);
			} else {
				((ItemReceivedAuctionMessageBinding) holder.binding).buttonUpdateBargaining.setVisibility(View.GONE);
			}

			((ItemReceivedAuctionMessageBinding) holder.binding).buttonAccept.setOnClickListener(v -> {
				// The button is disabled before the callback and enabled again 2000 ms later
				// through a Handler on the current looper, which keeps a double tap from sending
				// the same action twice in that window.
				v.setEnabled(false);
				onAuctionClick.onAcceptAuctionClick(viewModel);
				new Handler().postDelayed(() -> v.setEnabled(true), 2000);
			});

			((ItemReceivedAuctionMessageBinding) holder.binding).buttonReject.setOnClickListener(v -> {
				// Same two-second lockout as the accept button.
				v.setEnabled(false);
				onAuctionClick.onRejectAuctionClick(viewModel);
				new Handler().postDelayed(() -> v.setEnabled(true), 2000);
			});

			((ItemReceivedAuctionMessageBinding) holder.binding).buttonUpdateBargaining.setOnClickListener(v -> {
				// Same two-second lockout; this button is visible only for type "41".
				v.setEnabled(false);
				onAuctionClick.onReturnBargainingClick(viewModel);
				new Handler().postDelayed(() -> v.setEnabled(true), 2000);
			});
		}

		// Auction replies need only the sender's avatar beyond data binding.
		if (holder.binding instanceof ItemReceivedAuctionReplyMessageBinding) {
			AppCompatImageView imageView = ((ItemReceivedAuctionReplyMessageBinding) holder.binding).chatAvatar;
			loadAvatar(imageView, position);
		}

		// Incoming offers awaiting confirmation combine the avatar, accept and reject buttons with
		// the same two-second lockout, and a tappable offer image.
		if (holder.binding instanceof ItemExchangeAwaitsConfirmationIncomingBinding) {
			ChatItemViewModel viewModel = getItems().get(position).getViewModel();
			loadAvatar(((ItemExchangeAwaitsConfirmationIncomingBinding) holder.binding).chatAvatar, position);

			((ItemExchangeAwaitsConfirmationIncomingBinding) holder.binding).buttonAccept.setOnClickListener(v -> {
				v.setEnabled(false);
				onExchangeClick.onAcceptExchangeClick(viewModel);
				new Handler().postDelayed(() -> v.setEnabled(true), 2000);
			});

			((ItemExchangeAwaitsConfirmationIncomingBinding) holder.binding).buttonReject.setOnClickListener(v -> {
				v.setEnabled(false);
				onExchangeClick.onRejectExchangeClick(viewModel);
				new Handler().postDelayed(() -> v.setEnabled(true), 2000);
			});

			// The offer image goes through the same click and load helpers as chat images, so an
			// advert id or URL in the view model decides what a tap sends.
			AppCompatImageView chatImage = ((ItemExchangeAwaitsConfirmationIncomingBinding) holder.binding).exchangeOfferImage;
			ProgressBar progressbarImageLoading = ((ItemExchangeAwaitsConfirmationIncomingBinding) holder.binding).progressbarImageLoading;
			setImageClickListener(position, chatImage);
			loadImage(position, chatImage, progressbarImageLoading);
		}

		// The remaining exchange rows only need their offer image loaded and made tappable.
		if (holder.binding instanceof ItemExchangeAwaitsConfirmationOutgoingBinding) {

			AppCompatImageView chatImage = ((ItemExchangeAwaitsConfirmationOutgoingBinding) holder.binding).exchangeOfferImage;
			ProgressBar progressbarImageLoading = ((ItemExchangeAwaitsConfirmationOutgoingBinding) holder.binding).progressbarImageLoading;
			setImageClickListener(position, chatImage);
			loadImage(position, chatImage, progressbarImageLoading);
		}

		if (holder.binding instanceof ItemExchangeOfferFromBuyerOutgoingBinding) {

			AppCompatImageView chatImage = ((ItemExchangeOfferFromBuyerOutgoingBinding) holder.binding).exchangeOfferImage;
			ProgressBar progressbarImageLoading = ((ItemExchangeOfferFromBuyerOutgoingBinding) holder.binding).progressbarImageLoading;
			setImageClickListener(position, chatImage);
			loadImage(position, chatImage, progressbarImageLoading);
		}

		if (holder.binding instanceof ItemExchangeOfferFromBuyerIncomingBinding) {

			AppCompatImageView chatImage = ((ItemExchangeOfferFromBuyerIncomingBinding) holder.binding).exchangeOfferImage;
			ProgressBar progressbarImageLoading = ((ItemExchangeOfferFromBuyerIncomingBinding) holder.binding).progressbarImageLoading;
			setImageClickListener(position, chatImage);
			loadImage(position, chatImage, progressbarImageLoading);
		}
	}

	/**
	 * Resolves the view model at this position and hands it to the three-argument loadImage.
	 */
	private void loadImage(int position, ImageView imageView, ProgressBar progressBar) {
		ChatItemViewModel viewModel = getItems().get(position).getViewModel();
		loadImage(imageView, viewModel, progressBar);
	}

	/**
	 * Rebuilds a received message's advert cards: the container is emptied, then one inflated card
	 * per adv is appended in list order; an empty list leaves it empty.
	 */
	private void addReceivedAdvsToContainer(List<Advs> advs, LinearLayoutCompat container) {
		container.removeAllViews();
		for (Advs adv : advs) {
			ItemChatReceivedAdvBinding binding =
					DataBindingUtil.inflate(inflater, R.layout.item_chat_received_adv, container, false);
			// The photo loads straight into the card's image and is also stored in the card's view
			// model.
			Picasso.get().load(adv.getPhoto()).into(binding.image);

			ChatAdvsViewModel viewModel = new ChatAdvsViewModel();
			viewModel.setImg(adv.getPhoto());
			viewModel.setTitle(adv.getTitle());
			viewModel.setProject(adv.getProject_name());
			binding.setViewModel(viewModel);
			// A tap on a card sends the advert's URL through the same callback as text links.
			binding.getRoot().setOnClickListener(v -> onLinkClickCallback.onLinkClick(adv.getUrl()));
			container.addView(binding.getRoot());
		}
	}

	/**
	 * Same as addReceivedAdvsToContainer, but inflates the own-message card layout.
	 */
	private void addAdvsToContainer(List<Advs> advs, LinearLayoutCompat container) {
		container.removeAllViews();
		for (Advs adv : advs) {
			ItemChatFromMeAdvsBinding binding =
					DataBindingUtil.inflate(inflater, R.layout.item_chat_from_me_advs, container, false);
			Picasso.get().load(adv.getPhoto()).into(binding.image);

			ChatAdvsViewModel viewModel = new ChatAdvsViewModel();
			viewModel.setImg(adv.getPhoto());
			viewModel.setTitle(adv.getTitle());
			viewModel.setProject(adv.getProject_name());
			binding.setViewModel(viewModel);
			binding.getRoot().setOnClickListener(v -> onLinkClickCallback.onLinkClick(adv.getUrl()));
			container.addView(binding.getRoot());
		}
	}

	/**
	 * Fills the container in a fixed order: optional label, then action forms, then questions. The
	 * label depends only on questions, so forms shown with an empty question list get no label.
	 */
	private void addQuestionToContainer(List<Question> questions,
										@Nullable List<Form> forms,
										LinearLayoutCompat container) {
		// Shared by the click handler of every question row, so a tap reports the chosen model
		// with all models built in this pass; by then the loop has finished and the list is
		// complete.
		final List<FastQuestionViewModel> listQuestionViewModel = new ArrayList<>();
		container.removeAllViews();
		if (!questions.isEmpty()) {
			addLabelToContainer(container, R.string.chat_fast_question_label);
		}

		// Add action forms
		if (forms != null) {
			// Null forms are skipped. Each form row shows its name and, when an icon URL is
			// present, loads that icon asynchronously next to it.
			for (final Form form : forms) {
				// Inflated with a null parent, unlike the data-bound rows, so layout attributes on
				// the layout's root view are not turned into layout params here.
				final View view = inflater.inflate(R.layout.template_action_large_item, null, false);
				TextView tv = view.findViewById(R.id.title);
				tv.setText(form.getName());
				if (!TextUtils.isEmpty(form.getIconUrl())) {
					loadImage(form.getIconUrl(), tv);
				}
				// The tapped Form object itself reaches the callback.
				view.setOnClickListener(v -> onFastQuestionClickCallback.onActionFromClick(form));
				container.addView(view);
			}
		}


		// Add questions
		for (final Question question : questions) {
			FastQuestionTextItemBinding binding =
					DataBindingUtil.inflate(inflater, R.layout.fast_question_text_item, container, false);
			FastQuestionViewModel viewModel = new FastQuestionViewModel();
			viewModel.setQuestionName(question.getQuestion());
			viewModel.setQuestionId(question.getQuestionId());
			binding.setViewModel(viewModel);
			listQuestionViewModel.add(viewModel);
			// Each row passes its own view model together with the shared list.
			binding.getRoot().setOnClickListener(v -> onFastQuestionClickCallback.onFastQuestionClick(viewModel, listQuestionViewModel));
			container.addView(binding.getRoot());
		}
	}

	/**
	 * Builds the phone list: a label only when at least one phone exists, one tappable row per
	 * phone, and always a trailing cancel row, so an empty list yields only the cancel row.
	 */
	private void addPhonesToContainer(List<String> phones, LinearLayoutCompat container) {
		container.removeAllViews();
		if (!phones.isEmpty()) {
			addLabelToContainer(container, R.string.checked_phones_label);
		}
		for (final String phone : phones) {
			CallPhoneItemBinding binding =
					DataBindingUtil.inflate(inflater, R.layout.call_phone_item, container, false);
			binding.phone.setSelected(true);
			ChatPhoneViewModel viewModel = new ChatPhoneViewModel();
			viewModel.setPhone(phone);
			binding.setViewModel(viewModel);
			// Each row's listener sends the phone string from the list, not text read from the
			// view.
			binding.getRoot().setOnClickListener(v -> onPhoneClickCallback.onPhoneClick(phone));
			container.addView(binding.getRoot());
		}

		// The cancel row reuses the phone row layout but gets a different background and text
		// color and no compound drawables, so it stands apart from the phone rows.
		CallPhoneItemBinding binding =
				DataBindingUtil.inflate(inflater, R.layout.call_phone_item, container, false);
		binding.phone.setBackground(ContextCompat.getDrawable(binding.phone.getContext(), R.drawable.bg_rounded_corner_blue_vin));
		binding.phoneText.setTextColor(binding.phone.getContext().getResources().getColor(R.color.chat_advert_details_title_color));
		binding.phoneText.setCompoundDrawables(null, null, null, null);

		ChatPhoneViewModel viewModel = new ChatPhoneViewModel();
		// The label text comes from the weakly held Context at this moment.
		viewModel.setPhone(context.get().getString(R.string.chat_complain_cancel));
		binding.setViewModel(viewModel);
		// This row calls onCancelClick instead of onPhoneClick.
		binding.getRoot().setOnClickListener(v -> onPhoneClickCallback.onCancelClick());
		container.addView(binding.getRoot());
	}

	/**
	 * Appends a centered label colored with the chat time color at the current end of the
	 * container, so callers must add it before the other children.
	 */
	private void addLabelToContainer(LinearLayoutCompat container, int labelTextId) {
		AppCompatTextView label = new AppCompatTextView(context.get());
		label.setText(context.get().getResources().getString(labelTextId));
		label.setTextColor(context.get().getResources().getColor(R.color.chat_message_time_color));
		label.setGravity(Gravity.CENTER);
		container.addView(label);
	}

	/**
	 * Tap priority: a non-empty image URL wins, and within it an advertId other than -1 is sent as
	 * an int, otherwise the URL plus "?type=b"; only with no URL is the local file sent, and with
	 * neither the tap does nothing. Example: URL "img/p.jpg" with advertId -1 sends
	 * "img/p.jpg?type=b".
	 */
	private void setImageClickListener(int position, ImageView view) {
		ChatItemViewModel viewModel = getItems().get(position).getViewModel();
		// The view model is read when the tap happens, so values changed on it after bind are
		// used.
		view.setOnClickListener(v -> {
			if (!TextUtils.isEmpty(viewModel.getImageUrl())) {
				if (viewModel.getAdvertId() != -1) {
					onImageClick.onImageClick(viewModel.getAdvertId());
				} else {
					onImageClick.onImageClick(viewModel.getImageUrl() + "?type=b");
				}
			} else if (viewModel.getImageFile() != null) {
				onImageClick.onImageClick(viewModel.getImageFile());
			}
		});
	}

	private void loadImage(ImageView imageView, ChatItemViewModel viewModel, ProgressBar progressBar) {
		if (!TextUtils.isEmpty(viewModel.getImageUrl())) {
			progressBar.setVisibility(View.VISIBLE);
			Picasso.get()
					.load(viewModel.getImageUrl() + "?type=b")
					.into(imageView, new Callback() {
						@Override
						public void onSuccess() {
							// Hidden on both outcomes so the spinner never stays after a finished
							// load.
							progressBar.setVisibility(View.GONE);
						}

						@Override
						public void onError(Exception e) {
							progressBar.setVisibility(View.GONE);
						}
					});
		} else {
			Picasso.get()
					.load("file://" + viewModel.getImageFile())
					.transform(new BitmapTransform(ScreenUtil.convertDpToPixels(200, context.get()), ScreenUtil.convertDpToPixels(1080, context.get())))
					.into(imageView);
		}
	}

	/**
	 * Author id 7836975 and author id 0 each get a fixed drawable. Any other author loads the
	 * avatar URL as a circle through ChatCircleTransformation, falling back to the empty-avatar
	 * drawable when the URL is empty or the load fails.
	 */
	private void loadAvatar(ImageView  imageView, int position) {
		ChatItemViewModel viewModel = getItems().get(position).getViewModel();

		if (viewModel.getAuthorId() == 7836975) {
			imageView.setImageResource(R.drawable.ic_ria_logo_round);
		} else if (viewModel.getAuthorId() == 0) {
			imageView.setImageResource(R.drawable.img_tronchuk);
		} else {
			if (!TextUtils.isEmpty(viewModel.getUserAvatar())) {
				Picasso.get()
						.load(viewModel.getUserAvatar())
						.transform(new ChatCircleTransformation())
						.into(imageView, new Callback() {
							// Nothing to do on success, since Picasso has already set the image.
							@Override
							public void onSuccess() {

							}

							@Override
							public void onError(Exception e) {
								imageView.setImageResource(R.drawable.ic_chat_empty_avatar);
							}
						});
			} else {
				imageView.setImageResource(R.drawable.ic_chat_empty_avatar);
			}
		}
	}

	/**
	 * Loads a remote icon, scales it to a getPx(16) square and sets it as the left compound
	 * drawable; failed loads and preloads leave the TextView unchanged.
	 */
	private void loadImage(final String url, final TextView tv) {
		Picasso picasso = Picasso.get();
		Target target = new Target() {
			@Override
			public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
				int size = ExtensionsKt.getPx(16);
				// The scaled bitmap replaces all four compound drawables, clearing any top, right
				// or bottom ones.
				tv.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(tv.getContext().getResources(), Bitmap.createScaledBitmap(bitmap, size, size, true)), null, null, null);
			}

			@Override
			public void onBitmapFailed(Exception e, Drawable errorDrawable) {
			}

			@Override
			public void onPrepareLoad(Drawable placeHolderDrawable) {
			}
		};
		// Picasso keeps only a weak reference to a Target, so the tag holds it until the load
		// finishes; without it the target could be collected and the icon never set.
		tv.setTag(R.id.title, target);
		picasso.load(url).into(target);
	}

	/**
	 * Receives URLs, e-mail addresses and phone texts alike, since every linkified span and
	 * tappable number goes through it.
	 */
	public interface OnLinkClick {
		void onLinkClick(String linkUrl);
	}

	/**
	 * The int overload receives an advert id; the String overload receives an image URL or a local
	 * file path.
	 */
	public interface OnImageClick {
		void onImageClick(int advertId);

		void onImageClick(String imagePath);
	}

	/**
	 * onFastQuestionClick gets the tapped model plus every question model of that row;
	 * onActionFromClick gets the tapped form.
	 */
	public interface OnFastQuestionClick {
		void onFastQuestionClick(FastQuestionViewModel questionModel, List<FastQuestionViewModel> questions);

		void onActionFromClick(Form form);
	}

	/**
	 * onCancelClick comes from the trailing row that addPhonesToContainer always appends.
	 */
	public interface onPhoneContainerClick {
		void onPhoneClick(String phone);

		void onCancelClick();
	}

	public interface onFakeNumberClick {
		void onFakePhoneClick(String fakePhoneNumber);
	}

	/**
	 * Receives the footer view model's advert id, URL and type, in that order.
	 */
	public interface OnFooterClick {
		void onFooterClick(int itemId, String itemUrl, int type);
	}

	/**
	 * Receives the full text of the long-pressed message view.
	 */
	public interface OnTextLongClick {
		void onTextLongClick(String text);
	}

	/**
	 * Called on taps on both received and own call-status rows.
	 */
	public interface OnCallBackClick {
		void onCallBackClick();
	}

	/**
	 * Each method receives the view model captured at bind time; return-bargaining is reachable
	 * only while its button is visible, that is for type "41".
	 */
	public interface OnAuctionClick {
		void onAcceptAuctionClick(ChatItemViewModel model);

		void onRejectAuctionClick(ChatItemViewModel model);

		void onReturnBargainingClick(ChatItemViewModel model);
	}

	/**
	 * Called from incoming awaiting-confirmation rows, whose buttons are locked for two seconds
	 * after each tap.
	 */
	public interface OnExchangeClick {
		void onAcceptExchangeClick(ChatItemViewModel model);

		void onRejectExchangeClick(ChatItemViewModel model);
	}
}
