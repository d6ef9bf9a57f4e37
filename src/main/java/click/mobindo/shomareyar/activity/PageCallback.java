/*
 * Retrofit callback for the page request that PagesActivity.loadPage sends. A non-null body with
 * status "1" is rendered by posting a PageResultRunnable to the UI thread. Every other outcome,
 * including a null body or a transport failure, opens the activity's retry dialog, which also
 * stops the refresh spinner, using the server's message or fixed fallback text.
 */
package click.mobindo.shomareyar.activity;

import click.mobindo.shomareyar.webService.callbacks.CallbackPage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PageCallback implements Callback<CallbackPage>
{

	@Override
	public final void onResponse(Call<CallbackPage> call, Response<CallbackPage> response)
	{
		final CallbackPage page = response.body();
		// Stopped before the status check so the spinner ends on both the success and error paths.
		activity.refreshLayout.setRefreshing(false);

		if(page != null && page.status.equals("1"))
		{
			activity.runOnUiThread(new PageResultRunnable(this, page));
		}
		else
		{
			String message;

			// Server text is used only when it is present and non-empty; otherwise a generic
			// retrieval-error message is shown.
			if(page != null && page.message != null && page.message.length() > 0)
			{
				message = page.message;
			}
			else
			{
				message = "اختلالی در دریافت اطلاعات از سرور به وجود آمد لطفا مجددا سعی نمائید";
			}

			activity.showErrorDialog(message, activity);
		}
	}

	@Override
	public final void onFailure(Call<CallbackPage> call, Throwable t)
	{
		String message;

		// The failure text depends on call.isCanceled(). Both branches open the same retry dialog.
		if(!call.isCanceled())
		{
			message = "اختلالی در ارتباط با سرور به وجود آمد لطفا مجددا سعی نمائید";
		}
		else
		{
			message = "ارتباط با سرور برقرار نشد";
		}

		activity.showErrorDialog(message, activity);
	}

	public final PagesActivity activity;

	public PageCallback(PagesActivity activity)
	{
		this.activity = activity;
	}
}
