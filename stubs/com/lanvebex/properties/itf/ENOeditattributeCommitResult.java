// Stand-in for the ENOVIA host: the outcome of a commit, failed once a message is set.
package com.lanvebex.properties.itf;

public class ENOeditattributeCommitResult
{
	private String _message = null;

	public boolean hasSucceeded()
	{
		return _message == null;
	}

	public void setMessage(String message)
	{
		_message = message;
	}

	public String getMessage()
	{
		return _message;
	}
}
