package click.mobindo.shomareyar.activity;

import click.mobindo.shomareyar.webService.callbacks.CallbackPage;

import ud.b_2;
import ud.d_2;
import ud.p_2;

/**
 * Handles the page request for PagesActivity. Any result other than status "1" ends in the error
 * dialog.
 */
public final class PageCallback implements d_2<CallbackPage>
{

	@Override
	public final void onResponse(b_2<CallbackPage> call, p_2<CallbackPage> response)
	{
		final CallbackPage myCallback = response.a;
		// The spinner is stopped for every response, before the status is checked.
		activity.refreshLayout.setRefreshing(false);

		// Only the string "1" counts as success. The view updates are posted with runOnUiThread.
		if(myCallback != null && myCallback.status.equals("1"))
		{
			activity.runOnUiThread(new PageResultRunnable(this, myCallback));
		}
		else
		{
			String message;

			// The server's message is used only when it is non-empty. Otherwise a fixed text is
			// shown.
			if(myCallback != null && myCallback.message != null && myCallback.message.length() > 0)
			{
				message = myCallback.message;
			}
			else
			{
				message = "اختلالی در دریافت اطلاعات از سرور به وجود آمد لطفا مجددا سعی نمائید";
			}

			activity.showErrorDialog(message, activity);
		}
	}

	@Override
	public final void onFailure(b_2<CallbackPage> call, Throwable t)
	{
		String message;

		// The failure text depends on call.q(). Both branches open the same retry dialog.
		if(!call.q())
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
