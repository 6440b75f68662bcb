/*
 * Builds Animation objects from animation XML resources by walking the pull parser, and gives
 * StylishDialog buttons a touch listener that never consumes events. loadAnimation opens the
 * resource and hands it to createAnimation, which recurses into set elements so that nested
 * children are added to their parent AnimationSet.
 */
package ui.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Animation loading for StylishDialog, and the touch listener of its buttons.
 */
public final class DialogUtils
{
	/**
	 * Returns false, so the touch goes on to the button's own handling and its click fires.
	 */
	public static final View.OnTouchListener buttonTouchListener = (v, event) -> false;
	
	/**
	 * Like AnimationUtils.loadAnimation, but any other tag is taken as the class name of an
	 * Animation with a (Context, AttributeSet) constructor, such as RotatingAnimation.
	 */
	public static Animation loadAnimation(Context context, int id)
	{
		// Try-with-resources closes the parser. Parse and read errors become
		// Resources.NotFoundException with the id in hex, so id 2130771968 is reported as
		// 0x7f010000.
		try (XmlResourceParser parser = context.getResources().getAnimation(id)) {
			return createAnimation(context, parser, null, Xml.asAttributeSet(parser));
		} catch (XmlPullParserException | IOException e) {
			throw new Resources.NotFoundException("Can't load animation resource ID #0x" + Integer.toHexString(id));
		}
	}
	
	private static Animation createAnimation(Context context, XmlPullParser parser, AnimationSet parent, AttributeSet attrs)
			throws XmlPullParserException, IOException
	{
		Animation anim = null;
		int depth = parser.getDepth();
		int type;
		// Reads until the END_TAG that closes the level where this call began, or until the
		// document ends; an END_TAG at a deeper level only closes a child that was already
		// handled.
		while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth) && type != XmlPullParser.END_DOCUMENT) {
			if (type != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals("set")) {
				anim = new AnimationSet(context, attrs);
				// The recursive call fills the new set with its children and returns at the set's
				// own end tag.
				createAnimation(context, parser, (AnimationSet) anim, attrs);
			} else if (name.equals("alpha")) {
				anim = new AlphaAnimation(context, attrs);
			} else if (name.equals("scale")) {
				anim = new ScaleAnimation(context, attrs);
			} else if (name.equals("rotate")) {
				anim = new RotateAnimation(context, attrs);
			} else if (name.equals("translate")) {
				anim = new TranslateAnimation(context, attrs);
			} else {
				try {
					// Any other tag must be a fully qualified class name with a public (Context,
					// AttributeSet) constructor; a failed lookup or construction becomes a
					// RuntimeException.
					anim = (Animation) Class.forName(name).getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException("Unknown animation name: " + name, e);
				}
			}
			if (parent != null) {
				parent.addAnimation(anim);
			}
		}
		// Returns the last element built at this level; for a root set, that is the set holding
		// its children.
		return anim;
	}
}
