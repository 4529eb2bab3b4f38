/*
 * Wraps another SocketFactory so that every socket it produces passes through one hook. Each
 * createSocket overload forwards its arguments unchanged to the delegate and returns
 * configureSocket applied to the result. Subclasses override configureSocket to adjust sockets, as
 * PrintApiConfig does.
 */
package com.taltaria.photoprinting.data.network.config;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.SocketFactory;

public class DelegatingSocketFactory extends SocketFactory {

    private final SocketFactory delegate;

    public DelegatingSocketFactory(SocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Socket createSocket() throws IOException {
        return configureSocket(delegate.createSocket());
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return configureSocket(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return configureSocket(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return configureSocket(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return configureSocket(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * The default hook returns the socket untouched; an override runs once for each created
     * socket, whichever overload made it.
     */
    protected Socket configureSocket(Socket socket) throws SocketException {
        return socket;
    }
}
