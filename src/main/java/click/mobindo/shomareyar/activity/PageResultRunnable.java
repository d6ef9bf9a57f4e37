/*
 * Copies a successful page response into PagesActivity's views on the UI thread. Existing slides
 * are cleared first, so a refresh replaces the slides instead of appending to them. Then title,
 * time and HTML content are set, and each image entry becomes a SliderItem in the activity's
 * adapter; the image container is shown only when at least one image exists.
 */
package click.mobindo.shomareyar.activity;

import android.text.Html;
import android.view.View;

import click.mobindo.shomareyar.model.Slide;
import click.mobindo.shomareyar.model.SliderItem;
import click.mobindo.shomareyar.webService.callbacks.CallbackPage;

import app.support.ui.ImageSliderAdapter;

public final class PageResultRunnable implements Runnable
{

	@Override
	public final void run()
	{
		callback.activity.clearSlides();
		callback.activity.titleText.setText(page.result.title);
		callback.activity.dateText.setText(page.result.time);
		// Concatenating with "" turns the parsed Spanned into a plain String, so the HTML tags are
		// gone but no formatting spans remain.
		callback.activity.contentText.setText("" + Html.fromHtml(page.result.content));

		if(page.result.images.size() > 0)
		{
			callback.activity.imageContainer.setVisibility(View.VISIBLE);

			for(int i = 0; i < page.result.images.size(); i++)
			{
				// Each Slide's desc, url and image fields map to the item's description, link URL
				// and image URL.
				Slide slide = page.result.images.get(i);

				SliderItem item = new SliderItem();
				item.setDescription(slide.desc);
				item.setLinkUrl(slide.url);
				item.setImageUrl(slide.image);
				ImageSliderAdapter adapter = callback.activity.sliderAdapter;
				adapter.items.add(item);
				adapter.notifyDataSetChanged();
				callback.activity.sliderAdapter.notifyDataSetChanged();
			}
		}
		else
		{
			callback.activity.imageContainer.setVisibility(View.GONE);
		}
	}

	public final PageCallback callback;

	public final CallbackPage page;

	public PageResultRunnable(PageCallback callback, CallbackPage page)
	{
		this.callback = callback;
		this.page = page;
	}
}
