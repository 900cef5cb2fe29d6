package core;

import android.animation.LayoutTransition;
import android.view.ViewGroup;

import apptentive.com.android.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/*	Turns layout-change animations of a ViewGroup off and back on, using reflection where needed.
*/
class LayoutTransitionHelper {
	private static boolean reflectionInitialized = false;
	private static LayoutTransition suppressTransition;
	private static Field layoutSuppressedField;
	private static boolean cancelMethodInitialized = false;
	private static Method cancelMethod;
	
	
	//suppress if true, restore if false
	static void suppressLayout(ViewGroup layout, boolean suppress) {
		if (suppressTransition == null) {
			//	Shared transition without animators that always reports a layout change
			suppressTransition = new LayoutTransition() {
				@Override public boolean isChangingLayout() {
					return true;
				}
			};			
			suppressTransition.setAnimator(LayoutTransition.APPEARING, null);
			suppressTransition.setAnimator(LayoutTransition.CHANGE_APPEARING, null);
			suppressTransition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, null);
			suppressTransition.setAnimator(LayoutTransition.DISAPPEARING, null);
			suppressTransition.setAnimator(LayoutTransition.CHANGING, null);
		}
		
		if (suppress) {			
			//Save the current transition and swap in the silent one
			LayoutTransition currentTransition = layout.getLayoutTransition();
			if (currentTransition != null) {
				if (currentTransition.isRunning()) { //cancel a running transition
					cancelRunning(currentTransition);
				}
				
				if (currentTransition != suppressTransition) { //don't save suppressTransition, just ignore it
					layout.setTag(R.id.transition_layout_save, currentTransition); //save existing LayoutTransition
				}
			}
			
			layout.setLayoutTransition(suppressTransition);
		} else { //restore
			layout.setLayoutTransition(null);
			
			boolean layoutSuppressed = false;
			
			if (!reflectionInitialized) {
				try {
					layoutSuppressedField = ViewGroup.class.getDeclaredField("mLayoutSuppressed");
					layoutSuppressedField.setAccessible(true);
				} catch (NoSuchFieldException e) {
				}
				reflectionInitialized = true;
			}
			
			//clear mLayoutSuppressed so the following requestLayout() takes effect
			if (layoutSuppressedField != null) {
				try {
					if (layoutSuppressed = layoutSuppressedField.getBoolean(layout)) {
						layoutSuppressedField.setBoolean(layout, false);					
					}
				} catch (IllegalAccessException e) {
				}
			}
			
			if (layoutSuppressed)  {
				layout.requestLayout();
			}
			
			//Now reinstate saved layout transition
			LayoutTransition previousTransition = (LayoutTransition)layout.getTag(R.id.transition_layout_save);
			if (previousTransition != null) {
				layout.setTag(R.id.transition_layout_save, null);
				layout.setLayoutTransition(previousTransition);
			}
		}
	}
	
	
	private static void cancelRunning(LayoutTransition transition) {
		if (!cancelMethodInitialized) {
			try {
				cancelMethod = LayoutTransition.class.getDeclaredMethod("cancel");
				cancelMethod.setAccessible(true);
			} catch (NoSuchMethodException e) {
			}
			cancelMethodInitialized = true;
		}
		if (cancelMethod != null) {
			try {
				cancelMethod.invoke(transition);
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}		
	}

}
